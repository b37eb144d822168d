/*
 * Router-discoverable provider contract for file actions such as share, delete, download, save and
 * opening in another app, letting callers reach the implementation through
 * ARouterUtils.startService.
 */
package com.jalterel.catdrive.router;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface CatDriveMoreService extends IProvider {

    void onShare(String path);

    void onSelectSavePath(String path);

    void onDel(String fileId, boolean isShare);

    void onDetail(String path);

    void onThirdAppOpen(String path);

    void onDownload(String path);

    void onShared(String path);

    void onSave(String s, String s2);


    void toRecordFile(String filePath);
}
