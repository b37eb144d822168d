/*
 * Base presenter holding the view, a model and a lazily created CompositeDisposable; subscriptions
 * added while attached are disposed together when the view detaches.
 */
package com.jalterel.catdrive.core.mvp;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import com.jalterel.catdrive.core.mvp.module.BaseModel;

public class BasePresenter<T extends IView,M extends BaseModel> implements IPresenter<T> {

    protected final String TAG = this.getClass().getSimpleName();

    protected T mView;
    protected M model;
    protected CompositeDisposable mCompositeDisposable;

    public BasePresenter(M model) {
        this.model = model;
    }

    @Override
    public void attachView(T mView) {
        this.mView = mView;
    }

    @Override
    public void detachView() {
        this.mView = null;
        unSubscribe();
    }

    protected void addSubscribe(Disposable subscription) {
        if (mCompositeDisposable == null){
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(subscription);
    }

    /**
     * The container is kept after disposal, so any Disposable added later through addSubscribe is
     * disposed right away rather than tracked.
     */
    protected void unSubscribe(){
        if(mCompositeDisposable != null){
            if (!mCompositeDisposable.isDisposed()){
                mCompositeDisposable.dispose();
            }
            mCompositeDisposable.clear();
        }
    }
}
