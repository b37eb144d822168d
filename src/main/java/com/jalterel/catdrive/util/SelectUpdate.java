/*
 * Callback interface whose single method Refresh receives a name string.
 */
package com.jalterel.catdrive.util;

public interface SelectUpdate {

    void Refresh(String name);
}
