/*
 * Binds ResetScreen's keypad. The clear button and ten digit buttons, ids btn000 to btn999, get
 * debounced click listeners that call the screen's onClear and onClick, and the screen's
 * btnNumPads and dots lists are filled from the same view hierarchy. Every id is required, so a
 * layout missing any of them fails while the constructor runs. unbind clears those fields and
 * listeners and can succeed once; a repeat call throws.
 */
package com.melverio.app.AppLocks.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melverio.app.AppLocks.R;

public class ResetScreen_ViewBinding implements Unbinder {
  /**
   * Holds the screen until unbind, and its null state is what marks the binding as already
   * cleared.
   */
  private ResetScreen target;

  /**
   * Kept so unbind can detach this view's listener; the ten digit views below are held for the
   * same reason.
   */
  private View clear11View;

  private View btn000View;

  private View btn111View;

  private View btn222View;

  private View btn333View;

  private View btn444View;

  private View btn555View;

  private View btn666View;

  private View btn777View;

  private View btn888View;

  private View btn999View;

  @UiThread
  public ResetScreen_ViewBinding(ResetScreen target) {
    // Searches from the decor view, so the lookups cover the screen's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetScreen_ViewBinding(final ResetScreen target, View source) {
    this.target = target;

    View view;
    // The text "method 'onClear'" is used only in the exception message when btn_clear11 is not
    // found.
    view = Utils.findRequiredView(source, R.id.btn_clear11, "method 'onClear'");
    clear11View = view;
    // The anonymous listener captures target, which is why unbind must detach it before the screen
    // can be released.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClear();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn000, "method 'onClick'");
    btn000View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every digit button routes to one onClick method with the tapped view cast to Button; a
        // view with this id that is not a Button causes a cast failure naming doClick and onClick.
        target.onClick(Utils.castParam(p0, "doClick", 0, "onClick", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn111, "method 'onClick'");
    btn111View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(Utils.castParam(p0, "doClick", 0, "onClick", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn222, "method 'onClick'");
    btn222View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(Utils.castParam(p0, "doClick", 0, "onClick", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn333, "method 'onClick'");
    btn333View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(Utils.castParam(p0, "doClick", 0, "onClick", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn444, "method 'onClick'");
    btn444View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(Utils.castParam(p0, "doClick", 0, "onClick", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn555, "method 'onClick'");
    btn555View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(Utils.castParam(p0, "doClick", 0, "onClick", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn666, "method 'onClick'");
    btn666View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(Utils.castParam(p0, "doClick", 0, "onClick", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn777, "method 'onClick'");
    btn777View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(Utils.castParam(p0, "doClick", 0, "onClick", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn888, "method 'onClick'");
    btn888View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(Utils.castParam(p0, "doClick", 0, "onClick", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn999, "method 'onClick'");
    btn999View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(Utils.castParam(p0, "doClick", 0, "onClick", 0, Button.class));
      }
    });
    // The list has eleven entries: btn000 to btn999 at indices 0 to 9, then btn_clear11 at index
    // 10, so any loop over the list covers the clear button as well.
    target.btnNumPads = Utils.listOf(
        Utils.findRequiredView(source, R.id.btn000, "field 'btnNumPads'"), 
        Utils.findRequiredView(source, R.id.btn111, "field 'btnNumPads'"), 
        Utils.findRequiredView(source, R.id.btn222, "field 'btnNumPads'"), 
        Utils.findRequiredView(source, R.id.btn333, "field 'btnNumPads'"), 
        Utils.findRequiredView(source, R.id.btn444, "field 'btnNumPads'"), 
        Utils.findRequiredView(source, R.id.btn555, "field 'btnNumPads'"), 
        Utils.findRequiredView(source, R.id.btn666, "field 'btnNumPads'"), 
        Utils.findRequiredView(source, R.id.btn777, "field 'btnNumPads'"), 
        Utils.findRequiredView(source, R.id.btn888, "field 'btnNumPads'"), 
        Utils.findRequiredView(source, R.id.btn999, "field 'btnNumPads'"), 
        Utils.findRequiredView(source, R.id.btn_clear11, "field 'btnNumPads'"));
    // dot_111 to dot_444 fill indices 0 to 3, and each must be an ImageView or the lookup throws.
    target.dots = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.dot_111, "field 'dots'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.dot_222, "field 'dots'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.dot_333, "field 'dots'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.dot_444, "field 'dots'", ImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetScreen target = this.target;
    // Detects a repeat call, since the first call sets target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the screen's references are cleared; the views remain in the layout.
    target.btnNumPads = null;
    target.dots = null;

    // Each pair detaches a listener and then drops the held reference, undoing one block of the
    // constructor.
    clear11View.setOnClickListener(null);
    clear11View = null;
    btn000View.setOnClickListener(null);
    btn000View = null;
    btn111View.setOnClickListener(null);
    btn111View = null;
    btn222View.setOnClickListener(null);
    btn222View = null;
    btn333View.setOnClickListener(null);
    btn333View = null;
    btn444View.setOnClickListener(null);
    btn444View = null;
    btn555View.setOnClickListener(null);
    btn555View = null;
    btn666View.setOnClickListener(null);
    btn666View = null;
    btn777View.setOnClickListener(null);
    btn777View = null;
    btn888View.setOnClickListener(null);
    btn888View = null;
    btn999View.setOnClickListener(null);
    btn999View = null;
  }
}
