/*
 * Compound view that inflates its own layout into itself and exposes one setter for each of the
 * two labels it holds.
 */
package com.jalterel.catdrive.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalterel.catdrive.R;

public class ChangeUploadFileNameContainer extends RelativeLayout {

    private TextView nameTv;
    private TextView renameTv;

    public ChangeUploadFileNameContainer(Context context) {
        this(context, null);
    }

    public ChangeUploadFileNameContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChangeUploadFileNameContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.changeuploadfilename_container_layout, this, true);

        nameTv = (TextView) findViewById(R.id.newnametv);
        renameTv = (TextView) findViewById(R.id.renametv);
    }

    /**
     * The int goes to TextView.setText(int), so it must be a string resource id, not a number to
     * show.
     */
    public void setReNameText(int name){
        renameTv.setText(name);
    }

    public void setNewNameText(String newName){
        nameTv.setText(newName);
    }

}
