/*
 * Popup with year, month and day wheels that edits one end of CheckReportActivity's report date
 * range. The constructor seeds the wheels from activity.age. Every wheel change goes through
 * DatePickerWheelListener into updateDayWheel, which rebuilds the day wheel and rewrites
 * activity.age. Submit copies the picked date into the begin or end text, moves the other end six
 * days away and calls requestReport. dateTarget 0 edits the begin date; any other value edits the
 * end date.
 */
package com.brinovan.cup.health.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.ui.view.widget.WheelView;
import com.brinovan.cup.health.utils.DateUtils2;
import com.brinovan.cup.health.utils.DatePattern;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Year, month and day wheels for picking the report range's start or end date; activity.age
 * carries the picked date as yyyy-MM-dd text.
 */
class DatePickerPopup extends PopupWindow implements View.OnClickListener {


    /**
     * Host activity; its age, begin and end date texts, date text views, infoText and dateTarget
     * are read and written directly.
     */
    final CheckReportActivity activity;
    private View contentView;
    private ViewFlipper viewFlipper;

    private TextView cancelView;
    private TextView submitView;

    private Activity context;


    private NumericWheelAdapter yearAdapter;// Year
    private NumericWheelAdapter monthAdapter;// Month
    private NumericWheelAdapter dayAdapter;// day
    private String[] dateTexts;

    /**
     * Wheel positions used when activity.age holds no '-'. Year index 80 is twenty years before
     * the current year, because index 100 is the current year.
     */
    private int yearIndex = 80;
    private int monthIndex = 5;
    private int dayIndex = 14;


    /**
     * Package-visible so DatePickerWheelListener can pass them to updateDayWheel.
     */
    WheelView yearWheel;//年
    WheelView monthWheel;//月
    WheelView dayWheel;//日


    public DatePickerPopup(CheckReportActivity activity, Activity context) {
        super(context);
        this.activity = activity;
        this.context = context;
        // An empty age is seeded from the range's begin date, so the wheels open on that date.
        if (TextUtils.isEmpty(activity.age)) {
            activity.age = DateUtils2.formatWithPattern(activity.beginDate.getTime(), DatePattern.STANDARD_DATE);
        }
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.birthday, null);
        viewFlipper = new ViewFlipper(context);
        viewFlipper.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        yearWheel = (WheelView) contentView.findViewById(R.id.year);
        // infoText lives in the popup layout but is stored on the activity; it shows which end of
        // the range is being picked.
        activity.infoText = (TextView) contentView.findViewById(R.id.select_date_type);
        monthWheel = (WheelView) contentView.findViewById(R.id.month);
        dayWheel = (WheelView) contentView.findViewById(R.id.day);
        submitView = (TextView) contentView.findViewById(R.id.submit);
        cancelView = (TextView) contentView.findViewById(R.id.cancel);
        submitView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        Calendar calendar = Calendar.getInstance();
        DatePickerWheelListener wheelListener = new DatePickerWheelListener(this, activity);
        int cur_year = calendar.get(Calendar.YEAR);
        if (activity.age != null && activity.age.contains("-")) {
            String[] dd = activity.age.split("-");
            // The year index counts from the current year minus 100, so a year ten years back
            // gives 100 - 10 = 90. Month and day texts are 1-based, so "03" gives index 2. age
            // must split into at least three numeric parts.
            yearIndex = 100 - (cur_year - Integer.parseInt(dd[0]));
            monthIndex = Integer.parseInt(dd[1]) - 1;
            dayIndex = Integer.parseInt(dd[2]) - 1;
        }
        // dateTexts[0], [1] and [2] are the text types given to the year, month and day adapters.
        dateTexts = this.context.getResources().getStringArray(R.array.date);
        monthAdapter = new NumericWheelAdapter(this, this.context, 1, 12, 5);
        monthAdapter.setTextType(dateTexts[1]);
        monthWheel.setViewAdapter(monthAdapter);
        monthWheel.setCurrentItem(monthIndex);
        monthWheel.addChangingListener(wheelListener);
        // Years run from 100 before to 100 after the current year, 201 entries, so index i is the
        // year current - 100 + i.
        yearAdapter = new NumericWheelAdapter(this, this.context, cur_year - 100, cur_year + 100, 80);
        yearAdapter.setTextType(dateTexts[0]);
        yearWheel.setViewAdapter(yearAdapter);
        yearWheel.setCurrentItem(yearIndex);
        yearWheel.addChangingListener(wheelListener);
        // The day wheel needs an adapter for the starting year and month before dayIndex can be
        // set. The second call then clamps dayIndex to that month's length and writes activity.age
        // from the final positions.
        updateDayWheel(yearWheel, monthWheel, dayWheel);
        dayWheel.setCurrentItem(dayIndex);
        updateDayWheel(yearWheel, monthWheel, dayWheel);
        dayWheel.addChangingListener(wheelListener);
        // view flipper
        viewFlipper.addView(contentView);
        // 6,000,000 ms is 100 minutes between flips, and the flipper holds only the one content
        // view.
        viewFlipper.setFlipInterval(6000000);
        setContentView(viewFlipper);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);

        // Colour 0 gives a fully transparent popup background.
        ColorDrawable dw = new ColorDrawable(0);
        setBackgroundDrawable(dw);

        update();
        // The heading says whether the begin date (dateTarget 0) or the end date is being chosen.
        if (activity.dateTarget == 0) {
            activity.infoText.setText("选择开始日期");
        } else {
            activity.infoText.setText("选择结束日期");
        }

    }

    /**
     * Rebuilds the day wheel for the selected year and month, keeps the day position inside that
     * month and writes the picked date into activity.age as text. It is called from the
     * constructor and on every wheel change.
     */
    final void updateDayWheel(WheelView yearWheel, WheelView monthWheel, WheelView dayWheel) {
        Calendar calendar = Calendar.getInstance();
        // Day 1 first, so that setting a shorter month does not roll over into the next one.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // The wheel index i is added to the current year here, and 100 is subtracted further down,
        // which gives the year current - 100 + i that the year wheel shows.
        calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) + yearWheel.getCurrentItem());
        calendar.set(Calendar.MONTH, monthWheel.getCurrentItem());
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // The month length comes from getActualMaximum, so a leap February gets 29 entries; the
        // last argument is 0 because the day was set to 1.
        dayAdapter = new NumericWheelAdapter(this, this.context, 1, days, calendar.get(Calendar.DATE) - 1);

        dayAdapter.setTextType(dateTexts[2]);
        dayWheel.setViewAdapter(dayAdapter);
        // This clamps the day to the month. With day 31 picked (index 30) and a 30-day month
        // chosen, min(30, 31) - 1 gives index 29, the 30th.
        dayWheel.setCurrentItem(Math.min(days, dayWheel.getCurrentItem() + 1) - 1, true);
        int cur_year = calendar.get(Calendar.YEAR) - 100;
        // age is zero-padded like the date texts, e.g. March 1st gives year-03-01.
        activity.age = String.format("%d-%02d-%02d", cur_year, monthWheel.getCurrentItem() + 1,
                dayWheel.getCurrentItem() + 1);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit:
                Calendar calendar = DateUtils2.parseDate(activity.age);
                // A date later than now is refused with a toast, and the popup stays open.
                if (calendar.getTimeInMillis() > System.currentTimeMillis()) {
                    Toast.makeText(context, "选择日期超出范围", Toast.LENGTH_SHORT).show();
                    return;
                }
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                // Submitting an unchanged date only closes the popup, with no new report request.
                if (activity.dateTarget == 0) {
                    if (activity.age.equals(activity.beginDateText)) {
                        dismiss();
                        return;
                    }
                    activity.beginDateText = activity.age;
                    activity.mBeginDateTextView.setText(activity.age);
                    // The other end is set six days away, so a submit leaves a seven-day range: a
                    // begin on the 1st gives an end on the 7th.
                    calendar.add(Calendar.DAY_OF_MONTH, 6);
                    activity.endDateText = format.format(calendar.getTime());
                    activity.mEndDateTextView.setText(activity.endDateText);
                } else {
                    if (activity.age.equals(activity.endDateText)) {
                        dismiss();
                        return;
                    }
                    activity.endDateText = activity.age;
                    activity.mEndDateTextView.setText(activity.age);
                    // This mirrors the begin case: an end on the 10th gives a begin on the 4th.
                    calendar.add(Calendar.DAY_OF_MONTH, -6);
                    activity.beginDateText = format.format(calendar.getTime());
                    activity.mBeginDateTextView.setText(activity.beginDateText);
                }
                dismiss();
                activity.requestReport();
                break;
            case R.id.cancel:
                dismiss();
                break;
            default:
                break;
        }
    }


    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // The flipper starts only once the popup is on screen.
        viewFlipper.startFlipping();
    }


}
