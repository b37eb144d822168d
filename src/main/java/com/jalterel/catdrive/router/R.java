package com.jalterel.catdrive.router;

/**
 * 路由相关资源
 */

public final class R {
}
