// Stand-in for OkGo 2.x (com.lzy.okgo.request.GetRequest): an HTTP GET of the url.
package com.lzy.okgo.request;

import okhttp3.Request;

public class GetRequest extends BaseRequest<GetRequest> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected Request generateRequest() {
        return newRequestBuilder().get().build();
    }
}
