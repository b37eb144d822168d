/*
 * Shows a bottom action bar with share, save, delete and more buttons and forwards taps to a
 * PopwindowItemClick. The more button builds a new MyDialog sheet with download, rename, other and
 * move entries, first asking the listener whether rename and other should be visible. Rename opens
 * a RenameDialog filled with the name from setRenameStr and passes the confirmed name back.
 * dismiss closes the bar together with the sheet, dialogDismiss closes only the sheet, and
 * enableBtn dims and disables all four bar buttons together.
 */
package com.jalterel.catdrive.ui.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.utils.read.DensityUtil;
import com.jalterel.catdrive.view.widget.dialog.RenameDialog;
import com.jalterel.catdrive.customdialog.SimpleDialogClick;

public class BottomPopWindow extends PopupWindow implements View.OnClickListener {
    private PopwindowItemClick mPopwindowItemClick;
    private Context mContext;
    private LinearLayout lin_share,lin_delete,lin_save,lin_more;
    /**
     * The name pre-filled in the rename dialog; set it before the rename entry is tapped.
     */
    private String renameStr;

    public void setRenameStr(String oldname) {
        this.renameStr = oldname;
    }

    public BottomPopWindow(Context context) {
        // Full width, 50 dp tall and not focusable. mContext is assigned only after this call, so
        // initView cannot use it.
        this(LayoutInflater.from(context).inflate(R.layout.picture_pop,null)
                ,ViewGroup.LayoutParams.MATCH_PARENT
                , DensityUtil.dip2px(context,50),false);
        this.mContext=context;
    }

    public BottomPopWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
        initView();
    }


    /**
     * All four buttons share this object as their listener and are told apart by view id in
     * onClick.
     */
    private void initView() {
        lin_share = (LinearLayout) getContentView().findViewById(R.id.lin_share);
        lin_delete = (LinearLayout) getContentView().findViewById(R.id.lin_delete);
        lin_save = (LinearLayout) getContentView().findViewById(R.id.lin_save);
        lin_more = (LinearLayout) getContentView().findViewById(R.id.lin_more);
        lin_share.setOnClickListener(this);
        lin_save.setOnClickListener(this);
        lin_delete.setOnClickListener(this);
        lin_more.setOnClickListener(this);


    }
    public void show(){
        setTouchable(true);
        // Anchored to the bottom edge, centered horizontally, with no offset.
        showAtLocation(getContentView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
    }

    @Override
    public void dismiss() {
        // The sheet is closed here only when the bar itself is showing. A sheet left open over a
        // hidden bar needs dialogDismiss.
        if (isShowing()){
            super.dismiss();
            if(moreDialogs!=null)
                moreDialogs.dismiss();
            if(renameDialog!=null)
                renameDialog.dismiss();
        }
    }
    /**
     * 关闭内容窗口
     */
    public void dialogDismiss() {
        // Closes the sheet but leaves the bar up.
        if(moreDialogs!=null)
            moreDialogs.dismiss();
        if(renameDialog!=null)
            renameDialog.dismiss();
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.lin_share:
                if(mPopwindowItemClick!=null)
                    mPopwindowItemClick.onShareClick();
                break;
            case R.id.lin_save:
                if(mPopwindowItemClick!=null)
                    mPopwindowItemClick.onSaveClick();
                break;
            case R.id.lin_delete:
                if(mPopwindowItemClick!=null)
                    mPopwindowItemClick.onDeleteClick();
                break;
            case R.id.lin_more:
                // Unlike the other buttons, this opens the sheet itself rather than calling the
                // listener.
                showMoreDialog();
                break;


        }
    }

    private MyDialog renameDialog;

    private MyDialog moreDialogs;
    private void showMoreDialog() {
        // Called without a null check, so a listener must be set before more is tapped. A true
        // result shows rename and other.
        boolean isShow = mPopwindowItemClick.showMoreDialog();
        View view = LayoutInflater.from(mContext).inflate(R.layout.file_more_pop,null);
        // mContext is typed Context, so the Context constructor is chosen. mActivity therefore
        // stays null, and this sheet's dismiss never touches PictureDetailActivity's system bar.
        moreDialogs = new MyDialog(mContext,view, R.style.dialog);
        View cancel = view.findViewById(R.id.cancel);
        View download = view.findViewById(R.id.lin_download);
        View rename = view.findViewById(R.id.lin_rename);
        View other = view.findViewById(R.id.lin_other);
        View move = view.findViewById(R.id.lin_move);
        if(isShow){
            rename.setVisibility(View.VISIBLE);
            other.setVisibility(View.VISIBLE);
        }else{
            // INVISIBLE keeps the entries' space, so the sheet layout does not shift.
            rename.setVisibility(View.INVISIBLE);
            other.setVisibility(View.INVISIBLE);
        }
        // Full width, 190 dp high, and moved to the bottom of the screen.
        moreDialogs.setWidthHeight(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(mContext,190),true);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes only the sheet; the bar stays up.
                moreDialogs.dismiss();
            }
        });

        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mPopwindowItemClick!=null)
                    mPopwindowItemClick.onDownloadClick();

            }
        });
        rename.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap creates a new RenameDialog, pre-filled through a throwaway BeanFile
                // that carries only the name.
                RenameDialog dialog = new RenameDialog(mContext);
                BeanFile renameFile = new BeanFile();
                renameFile.setName(renameStr);
                dialog.setEditText(renameFile);
                dialog.show();
                dialog.setOnDialogClick(new SimpleDialogClick() {
                    @Override
                    public void onSure(String msg) {
                        super.onSure(msg);
                        // Passes on the entered name. As with the more button, this needs a
                        // listener to be set already.
                        mPopwindowItemClick.onRenameSureClick(msg);
                    }
                });


            }
        });
        other.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mPopwindowItemClick!=null)
                    mPopwindowItemClick.onOtherClick();
            }
        });
        move.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mPopwindowItemClick!=null)
                    mPopwindowItemClick.onMoveClick();
            }
        });

        // Each tap on more builds and shows a fresh sheet and replaces the reference that dismiss
        // uses.
        moreDialogs.show();


    }
    public void setPopwindowItemClick(PopwindowItemClick popwindowItemClick) {
        this.mPopwindowItemClick = popwindowItemClick;
    }


    public interface PopwindowItemClick {
        void onShareClick();
        void onSaveClick();
        void onDeleteClick();
        void onDownloadClick();
        void onRenameSureClick(String newName);
        void onOtherClick();
        void onMoveClick();
        boolean showMoreDialog();
    }


    private void showSoftInputFromWindow(Context paramActivity, EditText paramEditText) {
        paramEditText.setFocusable(true);
        paramEditText.setFocusableInTouchMode(true);
        paramEditText.requestFocus();
        ((InputMethodManager) paramActivity.getSystemService(paramActivity.INPUT_METHOD_SERVICE)).toggleSoftInput(0, 2);
    }

    /**
     * Disabled buttons drop to half opacity and stop taking clicks; enabling restores full
     * opacity. Only lin_share is null-checked, because initView looks up all four buttons
     * together.
     */
    public void enableBtn(boolean enable) {
        if(lin_share!=null){
            if(!enable){
                lin_share.setClickable(false);
                lin_share.setAlpha(0.5f);
                lin_save.setClickable(false);
                lin_save.setAlpha(0.5f);
                lin_delete.setClickable(false);
                lin_delete.setAlpha(0.5f);
                lin_more.setClickable(false);
                lin_more.setAlpha(0.5f);


            }else{
                lin_share.setClickable(true);
                lin_share.setAlpha(1f);
                lin_save.setClickable(true);
                lin_save.setAlpha(1f);
                lin_delete.setClickable(true);
                lin_delete.setAlpha(1f);
                lin_more.setClickable(true);
                lin_more.setAlpha(1f);

            }

        }
    }
}
