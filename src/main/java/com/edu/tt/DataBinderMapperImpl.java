/*
 * Maps the app's layout resources to their binding classes for the data binding library. A layout
 * resource id is first translated to a small local number through INTERNAL_LAYOUT_ID_LOOKUP.
 * getDataBinder switches on that number, checks the root view's tag against the layout's expected
 * tag string, and constructs the matching binding. getLayoutId works the other way, from a tag
 * string back to the resource id through InnerLayoutIdLookup, so the tag strings in the switch and
 * in that map must agree. convertBrIdToString and collectDependencies answer the library's
 * questions about binding variable names and about further mappers to consult.
 */
package com.edu.tt;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.edu.tt.databinding.ActivityAddPeopleBindingImpl;
import com.edu.tt.databinding.ActivityAddedPersonListBindingImpl;
import com.edu.tt.databinding.ActivityAirPurificationBindingImpl;
import com.edu.tt.databinding.ActivityAlarmClockListBindingImpl;
import com.edu.tt.databinding.ActivityBluetootListBindingImpl;
import com.edu.tt.databinding.ActivityClockBindingImpl;
import com.edu.tt.databinding.ActivityCourseBindingImpl;
import com.edu.tt.databinding.ActivityEsptouchBindingImpl;
import com.edu.tt.databinding.ActivityFaltDataKanbanBindingImpl;
import com.edu.tt.databinding.ActivityFaltMainBindingImpl;
import com.edu.tt.databinding.ActivityFaltPatternBindingImpl;
import com.edu.tt.databinding.ActivityFaltSplashBindingImpl;
import com.edu.tt.databinding.ActivityFaltWelcomeBindingImpl;
import com.edu.tt.databinding.ActivityGuideBindingImpl;
import com.edu.tt.databinding.ActivityLoginBindingImpl;
import com.edu.tt.databinding.ActivityMusicListBindingImpl;
import com.edu.tt.databinding.ActivityPatternBindingImpl;
import com.edu.tt.databinding.ActivityPeopleApplyListBindingImpl;
import com.edu.tt.databinding.ActivityQrCodeBindingImpl;
import com.edu.tt.databinding.ActivityRealTimeMonitorBindingImpl;
import com.edu.tt.databinding.ActivityRegisterBindingImpl;
import com.edu.tt.databinding.ActivitySelectPeopleBindingImpl;
import com.edu.tt.databinding.ActivitySettingBindingImpl;
import com.edu.tt.databinding.ActivitySleepReportBindingImpl;
import com.edu.tt.databinding.ActivitySplashBindingImpl;
import com.edu.tt.databinding.ActivityTimeDesBindingImpl;
import com.edu.tt.databinding.ActivityUserInfoBindingImpl;
import com.edu.tt.databinding.ActivityWarnConfigBindingImpl;
import com.edu.tt.databinding.ActivityWarnTipBindingImpl;
import com.edu.tt.databinding.ActivityXieyiBindingImpl;
import com.edu.tt.databinding.DialogBaseBindingImpl;
import com.edu.tt.databinding.DialogBottomBaseBindingImpl;
import com.edu.tt.databinding.DialogJoinBindingImpl;
import com.edu.tt.databinding.DialogProgressBindingImpl;
import com.edu.tt.databinding.FragmentLeftBindingImpl;
import com.edu.tt.databinding.FragmentMiddleBindingImpl;
import com.edu.tt.databinding.FragmentRightBindingImpl;
import com.edu.tt.databinding.ItemAirRecordBindingImpl;
import com.edu.tt.databinding.ItemAlarmListBindingImpl;
import com.edu.tt.databinding.ItemDeviceListBindingImpl;
import com.edu.tt.databinding.ItemMusicListBindingImpl;
import com.edu.tt.databinding.ItemReportListOneBindingImpl;
import com.edu.tt.databinding.ItemReportListThreeBindingImpl;
import com.edu.tt.databinding.ItemReportListTwoBindingImpl;
import com.edu.tt.databinding.ItemSelectPeopleListBindingImpl;
import com.edu.tt.databinding.ItemSettingListBindingImpl;
import com.edu.tt.databinding.ItemUserListBindingImpl;
import com.edu.tt.databinding.ItemWarnConfigBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Answers the data binding library's lookups for this package's layouts. It holds no instance
 * fields, so every instance behaves the same. All its tables are static and are filled once, when
 * this class or one of its holder classes is initialized.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local numbers for the 48 layouts run from 1 to 48 with no gaps and no repeats. 0 is left
     * unused because SparseIntArray.get returns 0 for a key it does not hold, and getDataBinder
     * reads 0 as an unknown layout. Declaration order is not value order: this constant is 2 and
     * the next is 1, so a new layout should take the next unused number, 49, rather than be
     * slotted in by position.
     */
    private static final int LAYOUT_ACTIVITYADDEDPERSONLIST = 2;

    /**
     * Value 1 is the lowest local number; any value of 0 or below would be skipped by the positive
     * test in getDataBinder and never reach its case.
     */
    private static final int LAYOUT_ACTIVITYADDPEOPLE = 1;

    private static final int LAYOUT_ACTIVITYAIRPURIFICATION = 3;

    private static final int LAYOUT_ACTIVITYALARMCLOCKLIST = 4;

    private static final int LAYOUT_ACTIVITYBLUETOOTLIST = 5;

    private static final int LAYOUT_ACTIVITYCLOCK = 6;

    private static final int LAYOUT_ACTIVITYCOURSE = 7;

    private static final int LAYOUT_ACTIVITYESPTOUCH = 8;

    /**
     * The layouts with the falt prefix take 9 through 13 as one contiguous run.
     */
    private static final int LAYOUT_ACTIVITYFALTDATAKANBAN = 9;

    private static final int LAYOUT_ACTIVITYFALTMAIN = 10;

    private static final int LAYOUT_ACTIVITYFALTPATTERN = 11;

    private static final int LAYOUT_ACTIVITYFALTSPLASH = 12;

    private static final int LAYOUT_ACTIVITYFALTWELCOME = 13;

    private static final int LAYOUT_ACTIVITYGUIDE = 14;

    private static final int LAYOUT_ACTIVITYLOGIN = 15;

    private static final int LAYOUT_ACTIVITYMUSICLIST = 16;

    private static final int LAYOUT_ACTIVITYPATTERN = 17;

    private static final int LAYOUT_ACTIVITYPEOPLEAPPLYLIST = 18;

    private static final int LAYOUT_ACTIVITYQRCODE = 19;

    private static final int LAYOUT_ACTIVITYREALTIMEMONITOR = 20;

    private static final int LAYOUT_ACTIVITYREGISTER = 21;

    private static final int LAYOUT_ACTIVITYSELECTPEOPLE = 22;

    private static final int LAYOUT_ACTIVITYSETTING = 23;

    private static final int LAYOUT_ACTIVITYSLEEPREPORT = 24;

    private static final int LAYOUT_ACTIVITYSPLASH = 25;

    private static final int LAYOUT_ACTIVITYTIMEDES = 26;

    private static final int LAYOUT_ACTIVITYUSERINFO = 27;

    private static final int LAYOUT_ACTIVITYWARNCONFIG = 28;

    private static final int LAYOUT_ACTIVITYWARNTIP = 29;

    /**
     * Last activity layout; the thirty activity constants fill 1 through 30.
     */
    private static final int LAYOUT_ACTIVITYXIEYI = 30;

    /**
     * Dialog layouts take 31 through 34, directly after the activity layouts, and are handled in
     * the same switch with the same tag check.
     */
    private static final int LAYOUT_DIALOGBASE = 31;

    private static final int LAYOUT_DIALOGBOTTOMBASE = 32;

    private static final int LAYOUT_DIALOGJOIN = 33;

    private static final int LAYOUT_DIALOGPROGRESS = 34;

    /**
     * Fragment layouts take 35 through 37.
     */
    private static final int LAYOUT_FRAGMENTLEFT = 35;

    private static final int LAYOUT_FRAGMENTMIDDLE = 36;

    private static final int LAYOUT_FRAGMENTRIGHT = 37;

    /**
     * List item layouts take 38 through 48. Each still needs its own root tag, because
     * getDataBinder builds its binding from a single view.
     */
    private static final int LAYOUT_ITEMAIRRECORD = 38;

    private static final int LAYOUT_ITEMALARMLIST = 39;

    private static final int LAYOUT_ITEMDEVICELIST = 40;

    private static final int LAYOUT_ITEMMUSICLIST = 41;

    /**
     * The three report list layouts are numbered in alphabetical name order (one, three, two), so
     * the values 42, 43 and 44 do not follow the words one, two, three. Each case still pairs the
     * right tag with the right binding class.
     */
    private static final int LAYOUT_ITEMREPORTLISTONE = 42;

    private static final int LAYOUT_ITEMREPORTLISTTHREE = 43;

    private static final int LAYOUT_ITEMREPORTLISTTWO = 44;

    private static final int LAYOUT_ITEMSELECTPEOPLELIST = 45;

    private static final int LAYOUT_ITEMSETTINGLIST = 46;

    private static final int LAYOUT_ITEMUSERLIST = 47;

    /**
     * Highest local number; it equals the count of layouts and the initial capacity given to both
     * lookup tables below.
     */
    private static final int LAYOUT_ITEMWARNCONFIG = 48;

    /**
     * Translates an Android layout resource id into one of the local numbers above. Only the
     * static block writes to it and every reader only calls get, so after class initialization it
     * acts as a read-only table. Its initial capacity of 48 matches the number of entries.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(48);

    static {
        // One entry per layout. A layout left out here makes getDataBinder return null for it even
        // if its case exists, because the switch is only reached for positive local numbers. For
        // example, R.layout.activity_add_people maps to 1, which selects the first case of the
        // switch.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_people, LAYOUT_ACTIVITYADDPEOPLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_added_person_list, LAYOUT_ACTIVITYADDEDPERSONLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_air_purification, LAYOUT_ACTIVITYAIRPURIFICATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_alarm_clock_list, LAYOUT_ACTIVITYALARMCLOCKLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bluetoot_list, LAYOUT_ACTIVITYBLUETOOTLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_clock, LAYOUT_ACTIVITYCLOCK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_course, LAYOUT_ACTIVITYCOURSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_esptouch, LAYOUT_ACTIVITYESPTOUCH);
        // Keys are resource ids from R.layout, whose numeric values are not fixed here; only the
        // local numbers on the right are chosen by this class.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_falt_data_kanban, LAYOUT_ACTIVITYFALTDATAKANBAN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_falt_main, LAYOUT_ACTIVITYFALTMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_falt_pattern, LAYOUT_ACTIVITYFALTPATTERN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_falt_splash, LAYOUT_ACTIVITYFALTSPLASH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_falt_welcome, LAYOUT_ACTIVITYFALTWELCOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide, LAYOUT_ACTIVITYGUIDE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_music_list, LAYOUT_ACTIVITYMUSICLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pattern, LAYOUT_ACTIVITYPATTERN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_people_apply_list, LAYOUT_ACTIVITYPEOPLEAPPLYLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qr_code, LAYOUT_ACTIVITYQRCODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_real_time_monitor, LAYOUT_ACTIVITYREALTIMEMONITOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_people, LAYOUT_ACTIVITYSELECTPEOPLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sleep_report, LAYOUT_ACTIVITYSLEEPREPORT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_time_des, LAYOUT_ACTIVITYTIMEDES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_info, LAYOUT_ACTIVITYUSERINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_warn_config, LAYOUT_ACTIVITYWARNCONFIG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_warn_tip, LAYOUT_ACTIVITYWARNTIP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_xieyi, LAYOUT_ACTIVITYXIEYI);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_base, LAYOUT_DIALOGBASE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_base, LAYOUT_DIALOGBOTTOMBASE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_join, LAYOUT_DIALOGJOIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_progress, LAYOUT_DIALOGPROGRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_left, LAYOUT_FRAGMENTLEFT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_middle, LAYOUT_FRAGMENTMIDDLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_right, LAYOUT_FRAGMENTRIGHT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_air_record, LAYOUT_ITEMAIRRECORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_alarm_list, LAYOUT_ITEMALARMLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_list, LAYOUT_ITEMDEVICELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_music_list, LAYOUT_ITEMMUSICLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_report_list_one, LAYOUT_ITEMREPORTLISTONE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_report_list_three, LAYOUT_ITEMREPORTLISTTHREE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_report_list_two, LAYOUT_ITEMREPORTLISTTWO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_people_list, LAYOUT_ITEMSELECTPEOPLELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_setting_list, LAYOUT_ITEMSETTINGLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_list, LAYOUT_ITEMUSERLIST);
        // Final put; once this block has run, the table holds 48 pairs, one for each constant.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_warn_config, LAYOUT_ITEMWARNCONFIG);
    }

    /**
     * Builds the binding for a layout inflated as a single root view. The resource id is mapped to
     * a local number, the view's tag is checked against the expected string layout/<name>_0, and
     * the matching binding class is constructed with the given component and view. An unknown
     * layout gives null, a view with no tag gives a RuntimeException, and a wrong tag gives an
     * IllegalArgumentException.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Yields 0 for any layoutId not registered in the static block, and the next test turns
        // that 0 into a null result.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only after the layout is known to be in the table, so views of
            // unknown layouts are never required to carry a tag.
            final Object tag = view.getTag();
            // A registered layout whose root view carries no tag cannot be matched to a binding,
            // so the method throws here instead of returning null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case compares the tag with one fixed string, then either returns a new binding
            // or throws. No case falls through, and all 48 local numbers have a case, so the final
            // return null is reached only for unknown layouts.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYADDPEOPLE: {
                    // Worked case: the resource id R.layout.activity_add_people gives local number
                    // 1, and a root tag of layout/activity_add_people_0 returns a new
                    // ActivityAddPeopleBindingImpl. equals is called on the literal, so a tag that
                    // is not a String simply fails the test instead of raising a
                    // ClassCastException.
                    if ("layout/activity_add_people_0".equals(tag)) {
                        return new ActivityAddPeopleBindingImpl(component, view);
                    }
                    // Reached when the view is tagged for a different layout, for example
                    // layout/activity_clock_0 passed with the add-people resource id. The message
                    // includes the received tag's toString.
                    throw new IllegalArgumentException("The tag for activity_add_people is invalid. Received: " + tag);
                }
                // Local number 2 lands here even though its constant is declared before number 1;
                // the switch matches by value, not by declaration position.
                case  LAYOUT_ACTIVITYADDEDPERSONLIST: {
                    if ("layout/activity_added_person_list_0".equals(tag)) {
                        return new ActivityAddedPersonListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_added_person_list is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYAIRPURIFICATION: {
                    if ("layout/activity_air_purification_0".equals(tag)) {
                        return new ActivityAirPurificationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_air_purification is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYALARMCLOCKLIST: {
                    if ("layout/activity_alarm_clock_list_0".equals(tag)) {
                        return new ActivityAlarmClockListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_alarm_clock_list is invalid. Received: " + tag);
                }
                // The bluetoot spelling must match exactly in the tag literal, the static block
                // and InnerLayoutIdLookup, or one direction of the lookup will miss.
                case  LAYOUT_ACTIVITYBLUETOOTLIST: {
                    if ("layout/activity_bluetoot_list_0".equals(tag)) {
                        return new ActivityBluetootListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_bluetoot_list is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCLOCK: {
                    if ("layout/activity_clock_0".equals(tag)) {
                        return new ActivityClockBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_clock is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCOURSE: {
                    if ("layout/activity_course_0".equals(tag)) {
                        return new ActivityCourseBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_course is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYESPTOUCH: {
                    if ("layout/activity_esptouch_0".equals(tag)) {
                        return new ActivityEsptouchBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_esptouch is invalid. Received: " + tag);
                }
                // Every remaining layout uses the same two-step check: an exact tag match builds
                // the binding, and anything else throws with the layout name and the received tag.
                case  LAYOUT_ACTIVITYFALTDATAKANBAN: {
                    if ("layout/activity_falt_data_kanban_0".equals(tag)) {
                        return new ActivityFaltDataKanbanBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_falt_data_kanban is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYFALTMAIN: {
                    if ("layout/activity_falt_main_0".equals(tag)) {
                        return new ActivityFaltMainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_falt_main is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYFALTPATTERN: {
                    if ("layout/activity_falt_pattern_0".equals(tag)) {
                        return new ActivityFaltPatternBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_falt_pattern is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYFALTSPLASH: {
                    if ("layout/activity_falt_splash_0".equals(tag)) {
                        return new ActivityFaltSplashBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_falt_splash is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYFALTWELCOME: {
                    if ("layout/activity_falt_welcome_0".equals(tag)) {
                        return new ActivityFaltWelcomeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_falt_welcome is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYGUIDE: {
                    if ("layout/activity_guide_0".equals(tag)) {
                        return new ActivityGuideBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLOGIN: {
                    if ("layout/activity_login_0".equals(tag)) {
                        return new ActivityLoginBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMUSICLIST: {
                    if ("layout/activity_music_list_0".equals(tag)) {
                        return new ActivityMusicListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_music_list is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPATTERN: {
                    if ("layout/activity_pattern_0".equals(tag)) {
                        return new ActivityPatternBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_pattern is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPEOPLEAPPLYLIST: {
                    if ("layout/activity_people_apply_list_0".equals(tag)) {
                        return new ActivityPeopleApplyListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_people_apply_list is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYQRCODE: {
                    if ("layout/activity_qr_code_0".equals(tag)) {
                        return new ActivityQrCodeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_qr_code is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYREALTIMEMONITOR: {
                    if ("layout/activity_real_time_monitor_0".equals(tag)) {
                        return new ActivityRealTimeMonitorBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_real_time_monitor is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYREGISTER: {
                    if ("layout/activity_register_0".equals(tag)) {
                        return new ActivityRegisterBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSELECTPEOPLE: {
                    if ("layout/activity_select_people_0".equals(tag)) {
                        return new ActivitySelectPeopleBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_select_people is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSETTING: {
                    if ("layout/activity_setting_0".equals(tag)) {
                        return new ActivitySettingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSLEEPREPORT: {
                    if ("layout/activity_sleep_report_0".equals(tag)) {
                        return new ActivitySleepReportBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_sleep_report is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSPLASH: {
                    if ("layout/activity_splash_0".equals(tag)) {
                        return new ActivitySplashBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYTIMEDES: {
                    if ("layout/activity_time_des_0".equals(tag)) {
                        return new ActivityTimeDesBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_time_des is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYUSERINFO: {
                    if ("layout/activity_user_info_0".equals(tag)) {
                        return new ActivityUserInfoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYWARNCONFIG: {
                    if ("layout/activity_warn_config_0".equals(tag)) {
                        return new ActivityWarnConfigBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_warn_config is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYWARNTIP: {
                    if ("layout/activity_warn_tip_0".equals(tag)) {
                        return new ActivityWarnTipBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_warn_tip is invalid. Received: " + tag);
                }
                // The xieyi name is used as it stands in the tag, the binding class and both
                // lookup tables.
                case  LAYOUT_ACTIVITYXIEYI: {
                    if ("layout/activity_xieyi_0".equals(tag)) {
                        return new ActivityXieyiBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_xieyi is invalid. Received: " + tag);
                }
                // Dialog layouts are bound exactly like activity layouts, so the same tag rule
                // applies to the dialog's root view.
                case  LAYOUT_DIALOGBASE: {
                    if ("layout/dialog_base_0".equals(tag)) {
                        return new DialogBaseBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_base is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGBOTTOMBASE: {
                    if ("layout/dialog_bottom_base_0".equals(tag)) {
                        return new DialogBottomBaseBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_bottom_base is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGJOIN: {
                    if ("layout/dialog_join_0".equals(tag)) {
                        return new DialogJoinBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_join is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGPROGRESS: {
                    if ("layout/dialog_progress_0".equals(tag)) {
                        return new DialogProgressBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_progress is invalid. Received: " + tag);
                }
                // Fragment roots follow the same rule; a view passed here without the
                // fragment_left tag makes binding creation throw.
                case  LAYOUT_FRAGMENTLEFT: {
                    if ("layout/fragment_left_0".equals(tag)) {
                        return new FragmentLeftBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_left is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMIDDLE: {
                    if ("layout/fragment_middle_0".equals(tag)) {
                        return new FragmentMiddleBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_middle is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTRIGHT: {
                    if ("layout/fragment_right_0".equals(tag)) {
                        return new FragmentRightBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_right is invalid. Received: " + tag);
                }
                // Item layouts go through the same single-view path, so each item root passed here
                // must carry layout/item_air_record_0.
                case  LAYOUT_ITEMAIRRECORD: {
                    if ("layout/item_air_record_0".equals(tag)) {
                        return new ItemAirRecordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_air_record is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMALARMLIST: {
                    if ("layout/item_alarm_list_0".equals(tag)) {
                        return new ItemAlarmListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_alarm_list is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMDEVICELIST: {
                    if ("layout/item_device_list_0".equals(tag)) {
                        return new ItemDeviceListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_device_list is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMMUSICLIST: {
                    if ("layout/item_music_list_0".equals(tag)) {
                        return new ItemMusicListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_music_list is invalid. Received: " + tag);
                }
                // Case labels are constants, so the order of the cases does not matter. What
                // matters is that each constant, tag and binding class are paired correctly.
                case  LAYOUT_ITEMREPORTLISTONE: {
                    if ("layout/item_report_list_one_0".equals(tag)) {
                        return new ItemReportListOneBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_report_list_one is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMREPORTLISTTHREE: {
                    if ("layout/item_report_list_three_0".equals(tag)) {
                        return new ItemReportListThreeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_report_list_three is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMREPORTLISTTWO: {
                    if ("layout/item_report_list_two_0".equals(tag)) {
                        return new ItemReportListTwoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_report_list_two is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSELECTPEOPLELIST: {
                    if ("layout/item_select_people_list_0".equals(tag)) {
                        return new ItemSelectPeopleListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_select_people_list is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSETTINGLIST: {
                    if ("layout/item_setting_list_0".equals(tag)) {
                        return new ItemSettingListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_setting_list is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMUSERLIST: {
                    if ("layout/item_user_list_0".equals(tag)) {
                        return new ItemUserListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_user_list is invalid. Received: " + tag);
                }
                // Last case, value 48. Adding a layout needs four changes: a new constant, a put
                // in the static block, a case here and a tag entry in InnerLayoutIdLookup. If any
                // one is missing, one of the lookups will miss the layout.
                case  LAYOUT_ITEMWARNCONFIG: {
                    if ("layout/item_warn_config_0".equals(tag)) {
                        return new ItemWarnConfigBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_warn_config is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the resource id is not in INTERNAL_LAYOUT_ID_LOOKUP; null signals that
        // this mapper has no binding for the layout.
        return null;
    }

    /**
     * Multi-view variant, for layouts whose content spans several root views. It checks that the
     * first view carries a tag when the layout is known. No layout here has a multi-view binding,
     * so every call that does not throw returns null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array gives null before any lookup, so views[0] below is always in
        // range.
        if(views == null || views.length == 0) {
            return null;
        }
        // Same translation as in the single-view method; 0 again means the layout is not
        // registered.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is examined; the other views in the array are never read.
            final Object tag = views[0].getTag();
            // A known layout whose first view has no tag throws, matching the single-view method's
            // rule.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Every path that gets here returns null, whether the layout is known or not.
        return null;
    }

    /**
     * Turns a root view tag such as layout/activity_clock_0 back into R.layout.activity_clock, the
     * inverse of the tag check in getDataBinder.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 straight away, the same answer the map lookup would give, without
        // touching the map.
        if (tag == null) {
            return 0;
        }
        // Accessing InnerLayoutIdLookup here is what first initializes that class and fills its
        // map. A tag not in the map, such as one ending in _1, gives null.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The null test has to come before unboxing, because unboxing null throws a
        // NullPointerException. Unknown tags give 0, which is never a valid Android resource id.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Maps a binding variable id to its name through InnerBrLookup. Only id 0 is registered,
     * giving _all; SparseArray.get returns null for any other id.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * Lists the other mappers the library should consult alongside this one: a single mapper from
     * the androidx.databinding baseAdapters package. Each call creates a new list and a new mapper
     * instance.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Initial capacity 1 matches the one mapper added.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        // The caller gets a fresh mutable list, so changing it does not affect later calls.
        return result;
    }

    /**
     * Keeps the variable-name table in its own nested class, so it is filled only when
     * convertBrIdToString first touches it; Java initializes a static nested class on first use.
     */
    private static class InnerBrLookup {
        /**
         * Capacity 1 for the one entry put below.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            // Id 0, named _all, is the only entry; every other id reads back as null.
            sKeys.put(0, "_all");
        }
    }

    /**
     * Reverse table from root tag string to layout resource id, used by getLayoutId. Its keys must
     * match the literals in getDataBinder's cases character for character, or a view accepted
     * there would map to 0 here. Like InnerBrLookup, it is filled on first access rather than when
     * the outer class loads.
     */
    private static class InnerLayoutIdLookup {
        /**
         * Sized for the 48 tag entries; its keys are the same strings getDataBinder compares
         * against.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(48);

        static {
            // Each key is the layout name wrapped as layout/<name>_0; the _0 suffix is part of the
            // string and must be kept.
            sKeys.put("layout/activity_add_people_0", com.edu.tt.R.layout.activity_add_people);
            sKeys.put("layout/activity_added_person_list_0", com.edu.tt.R.layout.activity_added_person_list);
            sKeys.put("layout/activity_air_purification_0", com.edu.tt.R.layout.activity_air_purification);
            sKeys.put("layout/activity_alarm_clock_list_0", com.edu.tt.R.layout.activity_alarm_clock_list);
            sKeys.put("layout/activity_bluetoot_list_0", com.edu.tt.R.layout.activity_bluetoot_list);
            sKeys.put("layout/activity_clock_0", com.edu.tt.R.layout.activity_clock);
            sKeys.put("layout/activity_course_0", com.edu.tt.R.layout.activity_course);
            sKeys.put("layout/activity_esptouch_0", com.edu.tt.R.layout.activity_esptouch);
            sKeys.put("layout/activity_falt_data_kanban_0", com.edu.tt.R.layout.activity_falt_data_kanban);
            sKeys.put("layout/activity_falt_main_0", com.edu.tt.R.layout.activity_falt_main);
            sKeys.put("layout/activity_falt_pattern_0", com.edu.tt.R.layout.activity_falt_pattern);
            sKeys.put("layout/activity_falt_splash_0", com.edu.tt.R.layout.activity_falt_splash);
            sKeys.put("layout/activity_falt_welcome_0", com.edu.tt.R.layout.activity_falt_welcome);
            sKeys.put("layout/activity_guide_0", com.edu.tt.R.layout.activity_guide);
            sKeys.put("layout/activity_login_0", com.edu.tt.R.layout.activity_login);
            sKeys.put("layout/activity_music_list_0", com.edu.tt.R.layout.activity_music_list);
            sKeys.put("layout/activity_pattern_0", com.edu.tt.R.layout.activity_pattern);
            sKeys.put("layout/activity_people_apply_list_0", com.edu.tt.R.layout.activity_people_apply_list);
            sKeys.put("layout/activity_qr_code_0", com.edu.tt.R.layout.activity_qr_code);
            sKeys.put("layout/activity_real_time_monitor_0", com.edu.tt.R.layout.activity_real_time_monitor);
            sKeys.put("layout/activity_register_0", com.edu.tt.R.layout.activity_register);
            sKeys.put("layout/activity_select_people_0", com.edu.tt.R.layout.activity_select_people);
            sKeys.put("layout/activity_setting_0", com.edu.tt.R.layout.activity_setting);
            sKeys.put("layout/activity_sleep_report_0", com.edu.tt.R.layout.activity_sleep_report);
            sKeys.put("layout/activity_splash_0", com.edu.tt.R.layout.activity_splash);
            sKeys.put("layout/activity_time_des_0", com.edu.tt.R.layout.activity_time_des);
            sKeys.put("layout/activity_user_info_0", com.edu.tt.R.layout.activity_user_info);
            sKeys.put("layout/activity_warn_config_0", com.edu.tt.R.layout.activity_warn_config);
            sKeys.put("layout/activity_warn_tip_0", com.edu.tt.R.layout.activity_warn_tip);
            sKeys.put("layout/activity_xieyi_0", com.edu.tt.R.layout.activity_xieyi);
            sKeys.put("layout/dialog_base_0", com.edu.tt.R.layout.dialog_base);
            sKeys.put("layout/dialog_bottom_base_0", com.edu.tt.R.layout.dialog_bottom_base);
            sKeys.put("layout/dialog_join_0", com.edu.tt.R.layout.dialog_join);
            sKeys.put("layout/dialog_progress_0", com.edu.tt.R.layout.dialog_progress);
            sKeys.put("layout/fragment_left_0", com.edu.tt.R.layout.fragment_left);
            sKeys.put("layout/fragment_middle_0", com.edu.tt.R.layout.fragment_middle);
            sKeys.put("layout/fragment_right_0", com.edu.tt.R.layout.fragment_right);
            sKeys.put("layout/item_air_record_0", com.edu.tt.R.layout.item_air_record);
            sKeys.put("layout/item_alarm_list_0", com.edu.tt.R.layout.item_alarm_list);
            sKeys.put("layout/item_device_list_0", com.edu.tt.R.layout.item_device_list);
            sKeys.put("layout/item_music_list_0", com.edu.tt.R.layout.item_music_list);
            sKeys.put("layout/item_report_list_one_0", com.edu.tt.R.layout.item_report_list_one);
            sKeys.put("layout/item_report_list_three_0", com.edu.tt.R.layout.item_report_list_three);
            sKeys.put("layout/item_report_list_two_0", com.edu.tt.R.layout.item_report_list_two);
            sKeys.put("layout/item_select_people_list_0", com.edu.tt.R.layout.item_select_people_list);
            sKeys.put("layout/item_setting_list_0", com.edu.tt.R.layout.item_setting_list);
            sKeys.put("layout/item_user_list_0", com.edu.tt.R.layout.item_user_list);
            // Last of 48 entries, matching the 48 puts into INTERNAL_LAYOUT_ID_LOOKUP, so each
            // layout can be looked up in both directions.
            sKeys.put("layout/item_warn_config_0", com.edu.tt.R.layout.item_warn_config);
        }
    }
}
