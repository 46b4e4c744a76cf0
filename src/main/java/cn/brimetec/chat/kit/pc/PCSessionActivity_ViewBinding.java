/*
 * Binds a PCSessionActivity's views by id inside a source view, storing three of them in the
 * activity's fields and routing clicks on three views to kickOffPC, mutePhone and fileHelper. The
 * three clickable views are also kept in this object's own fields so that unbind can detach their
 * listeners later. Unbind can run only once; it nulls the activity fields and removes every
 * listener set here.
 */
package cn.brimetec.chat.kit.pc;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;

public class PCSessionActivity_ViewBinding implements Unbinder {
  private PCSessionActivity target;

  private View view7f0a0143;

  private View view7f0a0173;

  private View view7f0a0120;

  /**
   * With no source given, the search root is the window's decor view, so the activity's layout
   * must already be set or the required lookups fail.
   */
  public PCSessionActivity_ViewBinding(PCSessionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PCSessionActivity_ViewBinding(final PCSessionActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method, so a missing id reports which
    // binding broke.
    view = Utils.findRequiredView(source, R.id.kickOffPCButton, "field 'kickOffPCButton' and method 'kickOffPC'");
    target.kickOffPCButton = Utils.castView(view, R.id.kickOffPCButton, "field 'kickOffPCButton'", Button.class);
    view7f0a0143 = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession, so one tap
    // triggers kickOffPC once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.kickOffPC();
      }
    });
    target.descTextView = Utils.findRequiredViewAsType(source, R.id.descTextView, "field 'descTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.muteImageView, "field 'muteImageView' and method 'mutePhone'");
    target.muteImageView = Utils.castView(view, R.id.muteImageView, "field 'muteImageView'", ImageView.class);
    view7f0a0173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mutePhone();
      }
    });
    // This view only gets a click handler and is never stored on the activity, so this binding
    // keeps the only reference to it.
    view = Utils.findRequiredView(source, R.id.fileHelperImageView, "method 'fileHelper'");
    view7f0a0120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fileHelper();
      }
    });
  }

  @Override
  public void unbind() {
    PCSessionActivity target = this.target;
    // Target is nulled below, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.kickOffPCButton = null;
    target.descTextView = null;
    target.muteImageView = null;

    // Removing listeners drops the anonymous classes that hold the activity.
    view7f0a0143.setOnClickListener(null);
    view7f0a0143 = null;
    view7f0a0173.setOnClickListener(null);
    view7f0a0173 = null;
    view7f0a0120.setOnClickListener(null);
    view7f0a0120 = null;
  }
}
