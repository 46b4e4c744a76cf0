/*
 * Connects a ChannelConversationInfoFragment to its inflated layout through ButterKnife. The
 * constructor looks up five views under source and stores them in the fragment's fields. It then
 * attaches debounced click listeners to four option rows, each calling one handler method on the
 * fragment. The binder keeps its own references to those four rows so unbind can detach their
 * listeners. unbind may run only once after construction; it nulls the fragment's view fields and
 * the stored rows, so the fragment stops holding the layout.
 */
package cn.brimetec.chat.kit.conversation;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.widget.OptionItemView;

import com.kyleduo.switchbutton.SwitchButton;

public class ChannelConversationInfoFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here is how unbind detects that it is
   * being called a second time.
   */
  private ChannelConversationInfoFragment target;

  private View searchMessageOptionItemView;

  private View clearMessagesOptionItemView;

  private View channelQRCodeOptionItemView;

  private View fileRecordOptionItemView;

  public ChannelConversationInfoFragment_ViewBinding(final ChannelConversationInfoFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the given class;
    // the quoted text names the member in that error.
    target.portraitImageView = Utils.findRequiredViewAsType(source, R.id.portraitImageView, "field 'portraitImageView'", ImageView.class);
    target.stickTopSwitchButton = Utils.findRequiredViewAsType(source, R.id.stickTopSwitchButton, "field 'stickTopSwitchButton'", SwitchButton.class);
    target.silentSwitchButton = Utils.findRequiredViewAsType(source, R.id.silentSwitchButton, "field 'silentSwitchButton'", SwitchButton.class);
    target.channelNameOptionItemView = Utils.findRequiredViewAsType(source, R.id.channelNameOptionItemView, "field 'channelNameOptionItemView'", OptionItemView.class);
    target.channelDescOptionItemView = Utils.findRequiredViewAsType(source, R.id.channelDescOptionItemView, "field 'channelDescOptionItemView'", OptionItemView.class);
    View view;
    // Rows bound only to a click method are kept here as plain Views, since the fragment has no
    // field for them.
    view = Utils.findRequiredView(source, R.id.searchMessageOptionItemView, "method 'searchGroupMessage'");
    searchMessageOptionItemView = view;
    // DebouncingOnClickListener drops a click that follows too closely on an earlier one, so a
    // quick double tap calls searchGroupMessage once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchGroupMessage();
      }
    });
    view = Utils.findRequiredView(source, R.id.clearMessagesOptionItemView, "method 'clearMessage'");
    clearMessagesOptionItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearMessage();
      }
    });
    view = Utils.findRequiredView(source, R.id.channelQRCodeOptionItemView, "method 'showChannelQRCode'");
    channelQRCodeOptionItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showChannelQRCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.fileRecordOptionItemView, "method 'fileRecord'");
    fileRecordOptionItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fileRecord();
      }
    });
  }

  @Override
  public void unbind() {
    ChannelConversationInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later unbind call fails at the check above.
    this.target = null;

    target.portraitImageView = null;
    target.stickTopSwitchButton = null;
    target.silentSwitchButton = null;
    target.channelNameOptionItemView = null;
    target.channelDescOptionItemView = null;

    // Removing each listener releases the anonymous listener objects, which capture target, from
    // the views.
    searchMessageOptionItemView.setOnClickListener(null);
    searchMessageOptionItemView = null;
    clearMessagesOptionItemView.setOnClickListener(null);
    clearMessagesOptionItemView = null;
    channelQRCodeOptionItemView.setOnClickListener(null);
    channelQRCodeOptionItemView = null;
    fileRecordOptionItemView.setOnClickListener(null);
    fileRecordOptionItemView = null;
  }
}
