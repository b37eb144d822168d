/*
 * Wraps the BeanFile of a newly created folder. It is set at construction and can be replaced with
 * the setter.
 */
package com.jalterel.catdrive.projo.eventbus;

import com.jalterel.catdrive.projo.BeanFile;

/**
 * @desc 新建文件夹的消息
 */
public class CreateDirMessage {
    private BeanFile beanFile;

    public CreateDirMessage(BeanFile beanFile) {
        this.beanFile = beanFile;
    }

    public BeanFile getBeanFile() {
        return beanFile;
    }

    public void setBeanFile(BeanFile beanFile) {
        this.beanFile = beanFile;
    }


}
