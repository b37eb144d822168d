// Stand-in for OkGo 2.x cache mode (com.lzy.okgo.cache.CacheMode). The app only asks for NO_CACHE, and this
// stand-in keeps no response cache, so every request goes to the network.
package com.lzy.okgo.cache;

public enum CacheMode {
    /**
     * OkGo 2.x also defines cache modes such as DEFAULT and FIRST_CACHE_THEN_REQUEST, which this
     * stub lacks.
     */
    NO_CACHE
}
