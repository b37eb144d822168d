/*
 * Butter Knife binder that finds the progress text view and the image view under the given root
 * and assigns them to the activity's fields as their declared types. It attaches no listeners.
 * unbind clears both fields and the target, and a second call throws because target is already
 * null.
 */
package com.jalterel.catdrive.view.activity.mining;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.view.widget.UpdateTextView;

public class MiningUpdateAnimActivity_ViewBinding implements Unbinder {
    private MiningUpdateAnimActivity target;

    @UiThread
    public MiningUpdateAnimActivity_ViewBinding(MiningUpdateAnimActivity target) {
        // Takes the decor view as root, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MiningUpdateAnimActivity_ViewBinding(MiningUpdateAnimActivity target, View source) {
        this.target = target;

        target.updatetextview = Utils.findRequiredViewAsType(source, R.id.updatetextview, "field 'updatetextview'", UpdateTextView.class);
        target.gifIV = Utils.findRequiredViewAsType(source, R.id.gifIV, "field 'gifIV'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MiningUpdateAnimActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.updatetextview = null;
        target.gifIV = null;
    }
}
