/*
 * Connects StartScreen's fields and click handlers to the views in its layout. The constructor
 * looks up the text view and attaches a debouncing click listener to the clear button and to each
 * of the ten digit buttons. These listeners forward to onClear and onClick. It then fills the
 * btnNumPads and dots lists. The clicked views are kept in fields so that unbind, which may run
 * only once, can detach the listeners and null the activity's bound fields.
 */
package com.melverio.app.AppLocks.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melverio.app.AppLocks.R;

public class StartScreen_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null value marks the binding as already
   * released.
   */
  private StartScreen target;

  /**
   * Each of these view fields holds a button whose listener this binding set, kept so unbind can
   * remove that listener.
   */
  private View btnClear1View;

  private View btn00View;

  private View btn11View;

  private View btn22View;

  private View btn33View;

  private View btn44View;

  private View btn55View;

  private View btn66View;

  private View btn77View;

  private View btn88View;

  private View btn99View;

  @UiThread
  public StartScreen_ViewBinding(StartScreen target) {
    // Uses the window's decor view as the search root, so every ID must be present somewhere in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartScreen_ViewBinding(final StartScreen target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws, with a message naming the field or method from its
    // description string, when the ID is absent. A layout missing one of these IDs therefore fails
    // at bind time rather than on a later click.
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_clear1, "method 'onClear'");
    btnClear1View = view;
    // DebouncingOnClickListener drops clicks on any debounced view that arrive before the main
    // thread runs the re-enable step it posts after an accepted click. A rapid double tap is
    // therefore delivered once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClear();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn00, "method 'onClick'");
    btn00View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the clicked view to Button for onClick's parameter and fails if the view
        // with that ID is not a Button. The string arguments only name the methods in that error.
        target.onClick(Utils.castParam(p0, "doClick", 0, "onClick", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn11, "method 'onClick'");
    btn11View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(Utils.castParam(p0, "doClick", 0, "onClick", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn22, "method 'onClick'");
    btn22View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(Utils.castParam(p0, "doClick", 0, "onClick", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn33, "method 'onClick'");
    btn33View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(Utils.castParam(p0, "doClick", 0, "onClick", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn44, "method 'onClick'");
    btn44View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(Utils.castParam(p0, "doClick", 0, "onClick", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn55, "method 'onClick'");
    btn55View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(Utils.castParam(p0, "doClick", 0, "onClick", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn66, "method 'onClick'");
    btn66View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(Utils.castParam(p0, "doClick", 0, "onClick", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn77, "method 'onClick'");
    btn77View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(Utils.castParam(p0, "doClick", 0, "onClick", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn88, "method 'onClick'");
    btn88View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(Utils.castParam(p0, "doClick", 0, "onClick", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn99, "method 'onClick'");
    btn99View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(Utils.castParam(p0, "doClick", 0, "onClick", 0, Button.class));
      }
    });
    // btn_clear1 is the eleventh entry, so this list includes the clear button even though its
    // clicks go to onClear rather than onClick.
    target.btnNumPads = Utils.listOf(
        Utils.findRequiredView(source, R.id.btn00, "field 'btnNumPads'"), 
        Utils.findRequiredView(source, R.id.btn11, "field 'btnNumPads'"), 
        Utils.findRequiredView(source, R.id.btn22, "field 'btnNumPads'"), 
        Utils.findRequiredView(source, R.id.btn33, "field 'btnNumPads'"), 
        Utils.findRequiredView(source, R.id.btn44, "field 'btnNumPads'"), 
        Utils.findRequiredView(source, R.id.btn55, "field 'btnNumPads'"), 
        Utils.findRequiredView(source, R.id.btn66, "field 'btnNumPads'"), 
        Utils.findRequiredView(source, R.id.btn77, "field 'btnNumPads'"), 
        Utils.findRequiredView(source, R.id.btn88, "field 'btnNumPads'"), 
        Utils.findRequiredView(source, R.id.btn99, "field 'btnNumPads'"), 
        Utils.findRequiredView(source, R.id.btn_clear1, "field 'btnNumPads'"));
    // Index i of dots is the dot for the (i+1)th digit. StartScreen relies on there being exactly
    // 4 entries, matching MAX_LENGTH.
    target.dots = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.dot_11, "field 'dots'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.dot_22, "field 'dots'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.dot_33, "field 'dots'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.dot_44, "field 'dots'", ImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    StartScreen target = this.target;
    // Clearing target before anything else makes a second unbind throw, instead of working on
    // views that the first call already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity holds no bound views. Any later StartScreen code that
    // touches textView or dots would throw NullPointerException.
    target.textView = null;
    target.btnNumPads = null;
    target.dots = null;

    // Removing each listener drops the anonymous class's reference to target, which it captured
    // from the constructor's final parameter.
    btnClear1View.setOnClickListener(null);
    btnClear1View = null;
    btn00View.setOnClickListener(null);
    btn00View = null;
    btn11View.setOnClickListener(null);
    btn11View = null;
    btn22View.setOnClickListener(null);
    btn22View = null;
    btn33View.setOnClickListener(null);
    btn33View = null;
    btn44View.setOnClickListener(null);
    btn44View = null;
    btn55View.setOnClickListener(null);
    btn55View = null;
    btn66View.setOnClickListener(null);
    btn66View = null;
    btn77View.setOnClickListener(null);
    btn77View = null;
    btn88View.setOnClickListener(null);
    btn88View = null;
    btn99View.setOnClickListener(null);
    btn99View = null;
  }
}
