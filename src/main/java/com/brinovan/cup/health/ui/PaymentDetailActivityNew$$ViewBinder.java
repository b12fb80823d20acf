/*
 * Connects the payment detail screen's view fields to its layout. bind looks up each required view
 * by resource id in the source and casts it to the type of its field. unbind clears the same
 * fourteen fields, so the screen no longer holds those views. bind has to run after the layout is
 * set on the target, because every lookup is required. The quoted field name goes with each id
 * into the error message when a lookup or cast fails.
 */
package com.brinovan.cup.health.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.brinovan.cup.health.R;

public class PaymentDetailActivityNew$$ViewBinder<T extends com.brinovan.cup.health.ui.PaymentDetailActivityNew> implements ViewBinder<T> {
  /**
   * Each pair of calls reuses the local view: it finds the view by id, then casts it into the
   * field whose type the activity declares. A layout whose view under that id is a different class
   * fails here rather than later.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_payment_visitno, "field 'mVisitNo'");
    target.mVisitNo = finder.castView(view, R.id.tv_payment_visitno, "field 'mVisitNo'");
    view = finder.findRequiredView(source, R.id.dataMsg, "field 'mDataMsg'");
    target.mDataMsg = finder.castView(view, R.id.dataMsg, "field 'mDataMsg'");
    view = finder.findRequiredView(source, R.id.swear_note, "field 'mSwearNote'");
    target.mSwearNote = finder.castView(view, R.id.swear_note, "field 'mSwearNote'");
    view = finder.findRequiredView(source, R.id.listView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.listView, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.union_pay_icon, "field 'mUnionPayIcon'");
    target.mUnionPayIcon = finder.castView(view, R.id.union_pay_icon, "field 'mUnionPayIcon'");
    view = finder.findRequiredView(source, R.id.union_pay_root, "field 'mUnionPayRoot'");
    target.mUnionPayRoot = finder.castView(view, R.id.union_pay_root, "field 'mUnionPayRoot'");
    view = finder.findRequiredView(source, R.id.ins_card_icon, "field 'mInsCardIcon'");
    target.mInsCardIcon = finder.castView(view, R.id.ins_card_icon, "field 'mInsCardIcon'");
    view = finder.findRequiredView(source, R.id.ins_card_root, "field 'mInsCardRoot'");
    target.mInsCardRoot = finder.castView(view, R.id.ins_card_root, "field 'mInsCardRoot'");
    view = finder.findRequiredView(source, R.id.pay_detail_root, "field 'mPayDetailRoot'");
    target.mPayDetailRoot = finder.castView(view, R.id.pay_detail_root, "field 'mPayDetailRoot'");
    view = finder.findRequiredView(source, R.id.tv_payment_selfpay, "field 'mSelfpay'");
    target.mSelfpay = finder.castView(view, R.id.tv_payment_selfpay, "field 'mSelfpay'");
    view = finder.findRequiredView(source, R.id.top_root, "field 'mTopRoot'");
    target.mTopRoot = finder.castView(view, R.id.top_root, "field 'mTopRoot'");
    view = finder.findRequiredView(source, R.id.root, "field 'mRoot'");
    target.mRoot = finder.castView(view, R.id.root, "field 'mRoot'");
    view = finder.findRequiredView(source, R.id.data_info, "field 'mDataInfo'");
    target.mDataInfo = finder.castView(view, R.id.data_info, "field 'mDataInfo'");
    view = finder.findRequiredView(source, R.id.line, "field 'mLine'");
    target.mLine = finder.castView(view, R.id.line, "field 'mLine'");
  }

  /**
   * Clears each field set in bind; a field added to bind needs a matching line here, or its view
   * stays referenced after unbind.
   */
  @Override public void unbind(T target) {
    target.mVisitNo = null;
    target.mDataMsg = null;
    target.mSwearNote = null;
    target.mListView = null;
    target.mUnionPayIcon = null;
    target.mUnionPayRoot = null;
    target.mInsCardIcon = null;
    target.mInsCardRoot = null;
    target.mPayDetailRoot = null;
    target.mSelfpay = null;
    target.mTopRoot = null;
    target.mRoot = null;
    target.mDataInfo = null;
    target.mLine = null;
  }
}
