/*
 * Passes the single BeanFile tied to one task through a public field.
 */
package com.jalterel.catdrive.projo.eventbus;

import com.jalterel.catdrive.projo.BeanFile;

public class DeleteOneTaskMessage {
    public BeanFile currentBeanFile;
}
