/*
 * View binding for CouplePhotoVewActivity: the constructor finds the title bar and photo view
 * under a root view and assigns them to the activity's fields. unbind clears those fields and can
 * succeed only once.
 */
package com.ixlavia.couple.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.couple.R;
import com.github.chrisbanes.photoview.PhotoView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class CouplePhotoVewActivity_ViewBinding implements Unbinder {
    private CouplePhotoVewActivity target;

    public CouplePhotoVewActivity_ViewBinding(CouplePhotoVewActivity target) {
        // Without an explicit root, the activity window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    public CouplePhotoVewActivity_ViewBinding(CouplePhotoVewActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the view is absent or of another type, naming the field
        // in the message.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
        target.photoView = Utils.findRequiredViewAsType(source, R.id.photoView, "field 'photoView'", PhotoView.class);
    }

    @Override
    public void unbind() {
        CouplePhotoVewActivity target = this.target;
        // A second unbind throws, because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.photoView = null;
    }
}
