/*
 * Finds five views of a QRCodeActivity by id in a source view and assigns them to the activity's
 * fields. No click handlers are set, so unbind only nulls those fields.
 */
package cn.brimetec.chat.kit.qrcode;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;

public class QRCodeActivity_ViewBinding implements Unbinder {
  private QRCodeActivity target;

  public QRCodeActivity_ViewBinding(QRCodeActivity target) {
    // With no source given, the search uses the decor view, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public QRCodeActivity_ViewBinding(QRCodeActivity target, View source) {
    this.target = target;

    target.qrCodeImageView = Utils.findRequiredViewAsType(source, R.id.qrCodeImageView, "field 'qrCodeImageView'", ImageView.class);
    // The field names do not match the ids: mClose comes from closeIm and mTitle from tvMessage.
    target.mClose = Utils.findRequiredViewAsType(source, R.id.closeIm, "field 'mClose'", ImageView.class);
    target.mNewFriend = Utils.findRequiredViewAsType(source, R.id.NewFriend, "field 'mNewFriend'", ImageView.class);
    target.mAddFriend = Utils.findRequiredViewAsType(source, R.id.AddFriend, "field 'mAddFriend'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'mTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    QRCodeActivity target = this.target;
    // Unbind works once; later calls throw because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qrCodeImageView = null;
    target.mClose = null;
    target.mNewFriend = null;
    target.mAddFriend = null;
    target.mTitle = null;
  }
}
