/*
 * Empty interface that declares no methods, so implementing it adds no behavior.
 */
package com.jalterel.catdrive.network.okserver;

public interface TaskBean {

}
