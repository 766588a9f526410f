/*
 * Checks the skill-article screens reached from the learn tab. Each category entry opens
 * JnflActivity with its own article list, and its search field filters that list. The back view
 * finishes the screen, and tapping an article opens OpenateActivity, which shows its PDF. Every
 * test goes through category, which gets a fresh Home_Activity on the learn tab for one seeded
 * phone and taps an entry there.
 */
package com.mx.tordanix.learn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import androidx.recyclerview.widget.RecyclerView;

import com.mx.tordanix.R;
import com.mx.tordanix.view.activity.Home_Activity;
import com.mx.tordanix.view.activity.JnflActivity;
import com.mx.tordanix.view.activity.OpenateActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/** Jobs 17 and 18: skill articles by wall, floor and ceiling, with search (JnflActivity), and an article's PDF (OpenateActivity). */
public class SkillArticlesTest extends LearnTest {

    /**
     * The entry id alone picks the category; the returned screen is the one that tapping the entry
     * started from Home.
     */
    private JnflActivity category(int entry) {
        Home_Activity home = learnTab("13800001111");
        click(home, entry);
        return opened(home, JnflActivity.class);
    }

    @Test
    public void eachCategoryListsItsArticlesUnderItsBanner() {
        // The assertion compares whole lists, so both the count and the order of the wall articles
        // matter.
        assertEquals(Arrays.asList("墙面腻子施工要点", "乳胶漆涂刷工艺"), texts(category(R.id.help_qiangmian), R.id.Recycler_View));
        assertEquals(Arrays.asList("地砖铺贴标准流程"), texts(category(R.id.help_dimian), R.id.Recycler_View));
        JnflActivity ceiling = category(R.id.help_dingmian);
        assertEquals(Arrays.asList("石膏板吊顶安装规范"), texts(ceiling, R.id.Recycler_View));
        // The banner is checked apart from the list; the ceiling category's banner holds one page.
        assertEquals(1, bannerPages(ceiling).getChildCount());
    }

    @Test
    public void searchNarrowsTheCategoryAndAnEmptySearchRestoresIt() {
        JnflActivity wall = category(R.id.help_qiangmian);
        // Each type call replaces the field's text, and 乳胶漆 matches only the second wall article.
        type(wall, R.id.fastwork_select, "乳胶漆");
        assertEquals(Arrays.asList("乳胶漆涂刷工艺"), texts(wall, R.id.Recycler_View));
        type(wall, R.id.fastwork_select, "地砖");
        // A term from the floor article gives an empty list rather than rows from another
        // category, so the search stays inside the opened category.
        assertEquals(0, texts(wall, R.id.Recycler_View).size());
        type(wall, R.id.fastwork_select, "");
        // Clearing the text brings back the full category of two articles, not the last filtered
        // list.
        assertEquals(2, texts(wall, R.id.Recycler_View).size());
    }

    @Test
    public void backLeavesTheCategory() {
        JnflActivity wall = category(R.id.help_qiangmian);
        click(wall, R.id.fh);
        assertTrue(wall.isFinishing());
    }

    @Test
    public void anArticleOpensItsPdf() throws Exception {
        JnflActivity floor = category(R.id.help_dimian);
        RecyclerView list = floor.findViewById(R.id.Recycler_View);
        // The floor list has one article, so child 0 is that article's row.
        list.getChildAt(0).performClick();
        OpenateActivity article = opened(floor, OpenateActivity.class);
        // The article is passed to the PDF screen as the intent action, "3" for this floor
        // article.
        assertEquals("3", article.getIntent().getAction());

        // The PDF arrives after the screen opens, so the test polls with await until pdfView
        // reports some text.
        await(() -> !texts(article, R.id.pdfView).isEmpty());
        List<String> shown = texts(article, R.id.pdfView);
        // Only the shape of the text is checked, so any byte count passes; on failure the whole
        // list is the message.
        assertTrue(shown.toString(), shown.get(0).matches("PDF loaded: \\d+ bytes"));
    }
}
