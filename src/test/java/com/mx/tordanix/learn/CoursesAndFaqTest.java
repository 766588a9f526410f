/*
 * Opens the course college and the FAQ from Home's learn tab and reads their lists as visible
 * texts. It checks search filtering, that a course opens its page in a web view, that leaving
 * before the page arrives causes no failure, and that an FAQ answer expands. Each screen is
 * reached by learnTab for 13800001111, a tap on its entry, and opened for the started screen.
 * COURSES and FAQ hold the full lists in the order the screens must show them.
 */
package com.mx.tordanix.learn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.mx.tordanix.R;
import com.mx.tordanix.view.activity.FastworkActivity;
import com.mx.tordanix.view.activity.Home_Activity;
import com.mx.tordanix.view.activity.OpenatedActivity;
import com.mx.tordanix.view.activity.ProblemActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.List;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.TestScheduler;

/** Jobs 19 and 20: the course college and a course's page (FastworkActivity, OpenatedActivity); job 21: the FAQ (ProblemActivity). */
public class CoursesAndFaqTest extends LearnTest {

    /**
     * Assertions compare whole lists, so both order and count matter.
     */
    private static final List<String> COURSES = Arrays.asList("新手入门：工具的正确使用", "防水施工实操课", "水电改造安全须知");
    private static final List<String> FAQ = Arrays.asList("接单后可以取消吗？", "为什么无法接单？", "如何提现？");

    private FastworkActivity college() {
        Home_Activity home = learnTab("13800001111");
        click(home, R.id.Lin_kgxy);
        // opened builds the screen that the tap on home started, so the entry click must come
        // first.
        return opened(home, FastworkActivity.class);
    }

    private ProblemActivity faq() {
        Home_Activity home = learnTab("13800001111");
        click(home, R.id.Lin_wtfl);
        return opened(home, ProblemActivity.class);
    }

    @Test
    public void theCollegeListsItsCoursesAndSearchesThem() {
        FastworkActivity college = college();
        assertEquals(COURSES, texts(college, R.id.Recycler_View));
        assertEquals(1, bannerPages(college).getChildCount());

        type(college, R.id.fastwork_select, "防水");
        assertEquals(Arrays.asList("防水施工实操课"), texts(college, R.id.Recycler_View));
        type(college, R.id.fastwork_select, "");
        assertEquals(COURSES, texts(college, R.id.Recycler_View));
    }

    @Test
    public void aCourseOpensItsPageInAWebView() {
        FastworkActivity college = college();
        ((RecyclerView) college.findViewById(R.id.Recycler_View)).getChildAt(1).performClick();
        // Index 1 is the second row, the waterproofing course, whose page must load from the
        // server's base URL.
        OpenatedActivity course = opened(college, OpenatedActivity.class);
        WebView web = course.findViewById(R.id.web);
        assertEquals(server.baseUrl() + "static/course-waterproof.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void leavingACourseBeforeItsPageArrivesIsHarmless() {
        FastworkActivity college = college();
        ((RecyclerView) college.findViewById(R.id.Recycler_View)).getChildAt(1).performClick();
        // The course's answer arrives after the user has already gone back.
        TestScheduler answers = new TestScheduler();
        // The scheduler is swapped after the tap but before the course screen is built. Its
        // main-thread deliveries then wait on the TestScheduler until triggerActions.
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> answers);
        Robolectric.buildActivity(OpenatedActivity.class, shadowOf(college).getNextStartedActivity())
                .setup().pause().stop().destroy();
        // The held answers are released only after destroy; the test passes if doing so throws
        // nothing.
        answers.triggerActions();
    }

    @Test
    public void theFaqListsQuestionsAndOpensAnAnswer() {
        ProblemActivity faq = faq();
        assertEquals(FAQ, texts(faq, R.id.recy_View));
        RecyclerView list = faq.findViewById(R.id.recy_View);
        // Tapping the third question's title expands its answer, which then appears among the
        // list's visible texts.
        list.getChildAt(2).findViewById(R.id.tv_title).performClick();
        assertTrue(texts(faq, R.id.recy_View).contains("在钱包页点击提现，绑定微信后即可提现到微信零钱。"));
    }

    @Test
    public void searchingTheFaqNarrowsItAndAnEmptySearchRestoresIt() {
        ProblemActivity faq = faq();
        // Typing filters the list live; clearing the query must restore all three questions in
        // their first order.
        type(faq, R.id.problem_select, "取消");
        assertEquals(Arrays.asList("接单后可以取消吗？"), texts(faq, R.id.recy_View));
        type(faq, R.id.problem_select, "");
        assertEquals(FAQ, texts(faq, R.id.recy_View));
    }
}
