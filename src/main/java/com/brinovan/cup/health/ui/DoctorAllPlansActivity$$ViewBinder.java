/*
 * Looks up the four views named by the activity's @Bind fields by resource id, casts each one to
 * its field's type and stores it on the target. unbind sets the same four fields back to null.
 * bind must run after the layout holding these ids is set, because findRequiredView fails when an
 * id is absent.
 */
package com.brinovan.cup.health.ui;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.squareup.timessquare.CalendarPickerView;
import com.brinovan.cup.health.R;

public class DoctorAllPlansActivity$$ViewBinder<T extends DoctorAllPlansActivity> implements ButterKnife.ViewBinder<T> {

    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mToolbar = (Toolbar)finder.castView((View)finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
        target.mCalendar = (CalendarPickerView)finder.castView((View)finder.findRequiredView(source, R.id.calendar, "field 'mCalendar'"), R.id.calendar, "field 'mCalendar'");
        target.mPlanListView = (ListView)finder.castView((View)finder.findRequiredView(source, R.id.listView, "field 'mPlanListView'"), R.id.listView, "field 'mPlanListView'");
        target.mBackBtn = (RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.back, "field 'mBackBtn'"), R.id.back, "field 'mBackBtn'");
    }

    /**
     * Drops every view reference that bind stored, so the activity holds nothing from its layout
     * after ButterKnife.unbind.
     */
    @Override public void unbind(T target) {
        target.mToolbar = null;
        target.mCalendar = null;
        target.mPlanListView = null;
        target.mBackBtn = null;
    }
}
