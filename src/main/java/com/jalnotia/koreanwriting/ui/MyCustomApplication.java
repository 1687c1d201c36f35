/*
 * Builds, once per process at startup, an in-memory catalogue of Hangul writing lessons and hands
 * that same list to any caller. onCreate calls initKorean, which fills the lessons field with
 * Lesson entries in display order. Each section is a header entry carrying a resource-based title,
 * followed by one to three content entries, and each content entry carries a list of KoreanText
 * id/character pairs. The catalogue covers 19 consonants (1_0 to 19_0), 21 vowels (0_1 to 0_21),
 * and then, for each consonant, its 21 consonant-vowel syllables. getLesson returns the shared
 * field directly, so it only holds data after onCreate has run, and the two remaining callbacks
 * just pass through to Application.
 */
package com.jalnotia.koreanwriting.ui;

import android.app.Application;
import android.content.res.Configuration;

import com.jalnotia.koreanwriting.R;
import com.jalnotia.koreanwriting.ui.model.KoreanText;
import com.jalnotia.koreanwriting.ui.model.Lesson;

import java.util.ArrayList;
import java.util.List;

/**
 * Android creates this class once per process and calls its onCreate before any activity is
 * created. Keeping the lessons here therefore gives every screen one shared copy for the life of
 * the process. The list is held only in memory and is built again whenever the process starts
 * again.
 */
public class MyCustomApplication extends Application{

    /**
     * Ordered catalogue shared by the whole app. It is null until onCreate runs, and initKorean is
     * the only code shown that assigns it. It is package-private, so classes in the same package
     * can read or reassign it directly without going through getLesson.
     */
    List<Lesson> lessons;
    @Override
    public void onCreate() {
        super.onCreate();
        // Runs after the base callback and synchronously on the main thread, so the catalogue
        // exists before any activity starts. The work is fixed: 66 Lesson entries and 439
        // KoreanText items, created once per process.
        initKorean();
    }

    /**
     * Returns the field itself, not a copy, so any add, remove or reorder by one caller is seen by
     * every other caller. It returns null if it is called before onCreate has run.
     */
    public List<Lesson> getLesson(){
        return lessons;
    }

    /**
     * Fills lessons in display order. Header entries use the four-argument constructor with a null
     * text list, TITLE_TYPE and a title. Content entries use the two-argument constructor with
     * a list of KoreanText. Each content group follows its header. Lesson ids are not the list
     * positions: 100 sits between 7 and 8, and 39 is never used. Code that needs a position must
     * search the list rather than index it by id.
     */
    private void initKorean(){
        // A fresh ArrayList replaces any earlier catalogue, and entries are only ever appended.
        // List order is therefore exactly the order of the add calls below, so a new group must be
        // added by placing its header and content calls at the intended spot, not by choosing ids.
        lessons = new ArrayList<>();
        /*------------------Consonants------------------*/
        lessons.add(new Lesson(1,null,Lesson.TITLE_TYPE,getString(R.string.string_title_lesson_1)));
        // Content items are gathered in this scratch variable and handed to a Lesson. Before the
        // next group the variable is pointed at a new ArrayList, never cleared, so no two entries
        // hold the same list object, whatever Lesson does with it. Consonant items use the id
        // pattern n_0, numbered 1 to 19 across the three consonant groups.
        List<KoreanText> koreanTextList = new ArrayList<>();
        koreanTextList.add(new KoreanText("1_0","ㄱ"));
        koreanTextList.add(new KoreanText("2_0","ㄴ"));
        koreanTextList.add(new KoreanText("3_0","ㄷ"));
        koreanTextList.add(new KoreanText("4_0","ㄹ"));
        koreanTextList.add(new KoreanText("5_0","ㅁ"));
        koreanTextList.add(new KoreanText("6_0","ㅂ"));
        koreanTextList.add(new KoreanText("7_0","ㅅ"));
        // The two-argument constructor makes a content entry. This group holds the first 7
        // consonants and the next entry holds the other 7, so the first header is followed by two
        // content entries, ids 2 and 3.
        lessons.add(new Lesson(2,koreanTextList));
        koreanTextList = new ArrayList<>();
        koreanTextList.add(new KoreanText("8_0","ㅇ"));
        koreanTextList.add(new KoreanText("9_0","ㅈ"));
        koreanTextList.add(new KoreanText("10_0","ㅊ"));
        koreanTextList.add(new KoreanText("11_0","ㅋ"));
        koreanTextList.add(new KoreanText("12_0","ㅌ"));
        koreanTextList.add(new KoreanText("13_0","ㅍ"));
        koreanTextList.add(new KoreanText("14_0","ㅎ"));
        lessons.add(new Lesson(3,koreanTextList));
        // Header entry: no text list, the same TITLE_TYPE as every other header, and a title read
        // from resources at startup.
        lessons.add(new Lesson(4,null,Lesson.TITLE_TYPE,getString(R.string.string_title_lesson_2)));
        // Only content group of the second consonant section: 5 items, numbered 15_0 to 19_0. The
        // numbering continues from 14_0, so each consonant keeps one unique number, and that
        // number is reused as the leading half of its syllable ids further down.
        koreanTextList = new ArrayList<>();
        koreanTextList.add(new KoreanText("15_0","ㄲ"));
        koreanTextList.add(new KoreanText("16_0","ㄸ"));
        koreanTextList.add(new KoreanText("17_0","ㅃ"));
        koreanTextList.add(new KoreanText("18_0","ㅆ"));
        koreanTextList.add(new KoreanText("19_0","ㅉ"));
        lessons.add(new Lesson(5,koreanTextList));
        /*------------------Vowels------------------*/
        lessons.add(new Lesson(6,null,Lesson.TITLE_TYPE,getString(R.string.string_title_lesson_3)));
        // Vowel items use the mirrored pattern 0_m, numbered 1 to 21 over three groups of seven.
        // That number becomes the trailing half of every syllable id below.
        koreanTextList = new ArrayList<>();
        koreanTextList.add(new KoreanText("0_1","ㅏ"));
        koreanTextList.add(new KoreanText("0_2","ㅑ"));
        koreanTextList.add(new KoreanText("0_3","ㅓ"));
        koreanTextList.add(new KoreanText("0_4","ㅕ"));
        koreanTextList.add(new KoreanText("0_5","ㅗ"));
        koreanTextList.add(new KoreanText("0_6","ㅛ"));
        koreanTextList.add(new KoreanText("0_7","ㅜ"));
        lessons.add(new Lesson(7,koreanTextList));
        koreanTextList = new ArrayList<>();
        koreanTextList.add(new KoreanText("0_8","ㅠ"));
        koreanTextList.add(new KoreanText("0_9","ㅡ"));
        koreanTextList.add(new KoreanText("0_10","ㅣ"));
        koreanTextList.add(new KoreanText("0_11","ㅐ"));
        koreanTextList.add(new KoreanText("0_12","ㅒ"));
        koreanTextList.add(new KoreanText("0_13","ㅔ"));
        koreanTextList.add(new KoreanText("0_14","ㅖ"));
        lessons.add(new Lesson(100,koreanTextList));
        koreanTextList = new ArrayList<>();
        koreanTextList.add(new KoreanText("0_15","ㅘ"));
        koreanTextList.add(new KoreanText("0_16","ㅙ"));
        koreanTextList.add(new KoreanText("0_17","ㅚ"));
        koreanTextList.add(new KoreanText("0_18","ㅝ"));
        koreanTextList.add(new KoreanText("0_19","ㅞ"));
        koreanTextList.add(new KoreanText("0_20","ㅟ"));
        koreanTextList.add(new KoreanText("0_21","ㅢ"));
        // Third vowel group, 0_15 to 0_21, which closes the vowel numbering at 21. Each syllable
        // section below walks vowels 1 to 21 in this same order.
        lessons.add(new Lesson(8,koreanTextList));
        /*------------------Syllables------------------*/
        lessons.add(new Lesson(9,null,Lesson.TITLE_TYPE,String.format("%s : %s",getString(R.string.string_title_lesson_4),"ㄱ")));
        // Each syllable id joins its consonant's number with its vowel's number. For example, 1_1
        // is ㄱ (1_0) with ㅏ (0_1), giving 가, and 1_10 is ㄱ with ㅣ (0_10), giving 기. Items follow
        // vowel order 1 to 21, so a consonant's two content entries together hold all 21 of its
        // syllables.
        koreanTextList = new ArrayList<>();
        koreanTextList.add(new KoreanText("1_1","가"));
        koreanTextList.add(new KoreanText("1_2","갸"));
        koreanTextList.add(new KoreanText("1_3","거"));
        koreanTextList.add(new KoreanText("1_4","겨"));
        koreanTextList.add(new KoreanText("1_5","고"));
        koreanTextList.add(new KoreanText("1_6","교"));
        koreanTextList.add(new KoreanText("1_7","구"));
        koreanTextList.add(new KoreanText("1_8","규"));
        koreanTextList.add(new KoreanText("1_9","그"));
        lessons.add(new Lesson(10,koreanTextList));
        // For ㄱ the split falls after vowel 9, which leaves groups of 9 and 12 items. Every later
        // consonant splits after vowel 10, giving 10 and 11. Group sizes therefore differ between
        // sections, and code must not assume a fixed item count per content entry.
        koreanTextList = new ArrayList<>();
        koreanTextList.add(new KoreanText("1_10","기"));
        koreanTextList.add(new KoreanText("1_11","개"));
        koreanTextList.add(new KoreanText("1_12","걔"));
        koreanTextList.add(new KoreanText("1_13","게"));
        koreanTextList.add(new KoreanText("1_14","계"));
        koreanTextList.add(new KoreanText("1_15","과"));
        koreanTextList.add(new KoreanText("1_16","괘"));
        koreanTextList.add(new KoreanText("1_17","괴"));
        koreanTextList.add(new KoreanText("1_18","궈"));
        koreanTextList.add(new KoreanText("1_19","궤"));
        koreanTextList.add(new KoreanText("1_20","귀"));
        koreanTextList.add(new KoreanText("1_21","긔"));
        lessons.add(new Lesson(11,koreanTextList));
        // Every syllable section repeats the same shape: a header, then one content entry ending
        // at vowel 10 (vowel 9 for ㄱ), then one covering the rest up to vowel 21. Header ids step
        // by three (9, 12, 15, ...) because each header is followed by exactly two content ids.
        lessons.add(new Lesson(12,null,Lesson.TITLE_TYPE,String.format("%s : %s",getString(R.string.string_title_lesson_4),"ㄴ")));
        koreanTextList = new ArrayList<>();
        koreanTextList.add(new KoreanText("2_1","나"));
        koreanTextList.add(new KoreanText("2_2","냐"));
        koreanTextList.add(new KoreanText("2_3","너"));
        koreanTextList.add(new KoreanText("2_4","녀"));
        koreanTextList.add(new KoreanText("2_5","노"));
        koreanTextList.add(new KoreanText("2_6","뇨"));
        koreanTextList.add(new KoreanText("2_7","누"));
        koreanTextList.add(new KoreanText("2_8","뉴"));
        koreanTextList.add(new KoreanText("2_9","느"));
        koreanTextList.add(new KoreanText("2_10","니"));
        lessons.add(new Lesson(13,koreanTextList));
        koreanTextList = new ArrayList<>();
        koreanTextList.add(new KoreanText("2_11","내"));
        koreanTextList.add(new KoreanText("2_12","냬"));
        koreanTextList.add(new KoreanText("2_13","네"));
        koreanTextList.add(new KoreanText("2_14","녜"));
        koreanTextList.add(new KoreanText("2_15","놔"));
        koreanTextList.add(new KoreanText("2_16","놰"));
        koreanTextList.add(new KoreanText("2_17","뇌"));
        koreanTextList.add(new KoreanText("2_18","눠"));
        koreanTextList.add(new KoreanText("2_19","눼"));
        koreanTextList.add(new KoreanText("2_20","뉘"));
        koreanTextList.add(new KoreanText("2_21","늬"));
        lessons.add(new Lesson(14,koreanTextList));
        // As in the other syllable sections, the leading number of every item id here (3) equals
        // the number of the consonant in this header, as given in the consonant groups (3_0).
        lessons.add(new Lesson(15,null,Lesson.TITLE_TYPE,String.format("%s : %s",getString(R.string.string_title_lesson_4),"ㄷ")));
        koreanTextList = new ArrayList<>();
        koreanTextList.add(new KoreanText("3_1","다"));
        koreanTextList.add(new KoreanText("3_2","댜"));
        koreanTextList.add(new KoreanText("3_3","더"));
        koreanTextList.add(new KoreanText("3_4","뎌"));
        koreanTextList.add(new KoreanText("3_5","도"));
        koreanTextList.add(new KoreanText("3_6","됴"));
        koreanTextList.add(new KoreanText("3_7","두"));
        koreanTextList.add(new KoreanText("3_8","듀"));
        koreanTextList.add(new KoreanText("3_9","드"));
        koreanTextList.add(new KoreanText("3_10","디"));
        lessons.add(new Lesson(16,koreanTextList));
        koreanTextList = new ArrayList<>();
        koreanTextList.add(new KoreanText("3_11","대"));
        koreanTextList.add(new KoreanText("3_12","댸"));
        koreanTextList.add(new KoreanText("3_13","데"));
        koreanTextList.add(new KoreanText("3_14","뎨"));
        koreanTextList.add(new KoreanText("3_15","돠"));
        koreanTextList.add(new KoreanText("3_16","돼"));
        koreanTextList.add(new KoreanText("3_17","되"));
        koreanTextList.add(new KoreanText("3_18","둬"));
        koreanTextList.add(new KoreanText("3_19","뒈"));
        koreanTextList.add(new KoreanText("3_20","뒤"));
        koreanTextList.add(new KoreanText("3_21","듸"));
        lessons.add(new Lesson(17,koreanTextList));
        lessons.add(new Lesson(18,null,Lesson.TITLE_TYPE,String.format("%s : %s",getString(R.string.string_title_lesson_4),"ㄹ")));
        koreanTextList = new ArrayList<>();
        koreanTextList.add(new KoreanText("4_1","라"));
        koreanTextList.add(new KoreanText("4_2","랴"));
        koreanTextList.add(new KoreanText("4_3","러"));
        koreanTextList.add(new KoreanText("4_4","려"));
        koreanTextList.add(new KoreanText("4_5","로"));
        koreanTextList.add(new KoreanText("4_6","료"));
        koreanTextList.add(new KoreanText("4_7","루"));
        koreanTextList.add(new KoreanText("4_8","류"));
        koreanTextList.add(new KoreanText("4_9","르"));
        koreanTextList.add(new KoreanText("4_10","리"));
        lessons.add(new Lesson(19,koreanTextList));
        koreanTextList = new ArrayList<>();
        koreanTextList.add(new KoreanText("4_11","래"));
        koreanTextList.add(new KoreanText("4_12","럐"));
        koreanTextList.add(new KoreanText("4_13","레"));
        koreanTextList.add(new KoreanText("4_14","례"));
        koreanTextList.add(new KoreanText("4_15","롸"));
        koreanTextList.add(new KoreanText("4_16","뢔"));
        koreanTextList.add(new KoreanText("4_17","뢰"));
        koreanTextList.add(new KoreanText("4_18","뤄"));
        koreanTextList.add(new KoreanText("4_19","뤠"));
        koreanTextList.add(new KoreanText("4_20","뤼"));
        koreanTextList.add(new KoreanText("4_21","릐"));
        lessons.add(new Lesson(20,koreanTextList));
        lessons.add(new Lesson(21,null,Lesson.TITLE_TYPE,String.format("%s : %s",getString(R.string.string_title_lesson_4),"ㅁ")));
        koreanTextList = new ArrayList<>();
        koreanTextList.add(new KoreanText("5_1","마"));
        koreanTextList.add(new KoreanText("5_2","먀"));
        koreanTextList.add(new KoreanText("5_3","머"));
        koreanTextList.add(new KoreanText("5_4","며"));
        koreanTextList.add(new KoreanText("5_5","모"));
        koreanTextList.add(new KoreanText("5_6","묘"));
        koreanTextList.add(new KoreanText("5_7","무"));
        koreanTextList.add(new KoreanText("5_8","뮤"));
        koreanTextList.add(new KoreanText("5_9","므"));
        koreanTextList.add(new KoreanText("5_10","미"));
        lessons.add(new Lesson(22,koreanTextList));
        koreanTextList = new ArrayList<>();
        koreanTextList.add(new KoreanText("5_11","매"));
        koreanTextList.add(new KoreanText("5_12","먜"));
        koreanTextList.add(new KoreanText("5_13","메"));
        koreanTextList.add(new KoreanText("5_14","몌"));
        koreanTextList.add(new KoreanText("5_15","뫄"));
        koreanTextList.add(new KoreanText("5_16","뫠"));
        koreanTextList.add(new KoreanText("5_17","뫼"));
        koreanTextList.add(new KoreanText("5_18","뭐"));
        koreanTextList.add(new KoreanText("5_19","뭬"));
        koreanTextList.add(new KoreanText("5_20","뮈"));
        koreanTextList.add(new KoreanText("5_21","믜"));
        lessons.add(new Lesson(23,koreanTextList));
        lessons.add(new Lesson(24,null,Lesson.TITLE_TYPE,String.format("%s : %s",getString(R.string.string_title_lesson_4),"ㅂ")));
        koreanTextList = new ArrayList<>();
        koreanTextList.add(new KoreanText("6_1","바"));
        koreanTextList.add(new KoreanText("6_2","뱌"));
        koreanTextList.add(new KoreanText("6_3","버"));
        koreanTextList.add(new KoreanText("6_4","벼"));
        koreanTextList.add(new KoreanText("6_5","보"));
        koreanTextList.add(new KoreanText("6_6","뵤"));
        koreanTextList.add(new KoreanText("6_7","부"));
        koreanTextList.add(new KoreanText("6_8","뷰"));
        koreanTextList.add(new KoreanText("6_9","브"));
        koreanTextList.add(new KoreanText("6_10","비"));
        lessons.add(new Lesson(25,koreanTextList));
        koreanTextList = new ArrayList<>();
        koreanTextList.add(new KoreanText("6_11","배"));
        koreanTextList.add(new KoreanText("6_12","뱨"));
        koreanTextList.add(new KoreanText("6_13","베"));
        koreanTextList.add(new KoreanText("6_14","볘"));
        koreanTextList.add(new KoreanText("6_15","봐"));
        koreanTextList.add(new KoreanText("6_16","봬"));
        koreanTextList.add(new KoreanText("6_17","뵈"));
        koreanTextList.add(new KoreanText("6_18","붜"));
        koreanTextList.add(new KoreanText("6_19","붸"));
        koreanTextList.add(new KoreanText("6_20","뷔"));
        koreanTextList.add(new KoreanText("6_21","븨"));
        lessons.add(new Lesson(26,koreanTextList));
        lessons.add(new Lesson(27,null,Lesson.TITLE_TYPE,String.format("%s : %s",getString(R.string.string_title_lesson_4),"ㅅ")));
        koreanTextList = new ArrayList<>();
        koreanTextList.add(new KoreanText("7_1","사"));
        koreanTextList.add(new KoreanText("7_2","샤"));
        koreanTextList.add(new KoreanText("7_3","서"));
        koreanTextList.add(new KoreanText("7_4","셔"));
        koreanTextList.add(new KoreanText("7_5","소"));
        koreanTextList.add(new KoreanText("7_6","쇼"));
        koreanTextList.add(new KoreanText("7_7","수"));
        koreanTextList.add(new KoreanText("7_8","슈"));
        koreanTextList.add(new KoreanText("7_9","스"));
        koreanTextList.add(new KoreanText("7_10","시"));
        lessons.add(new Lesson(28,koreanTextList));
        koreanTextList = new ArrayList<>();
        koreanTextList.add(new KoreanText("7_11","새"));
        koreanTextList.add(new KoreanText("7_12","섀"));
        koreanTextList.add(new KoreanText("7_13","세"));
        koreanTextList.add(new KoreanText("7_14","셰"));
        koreanTextList.add(new KoreanText("7_15","솨"));
        koreanTextList.add(new KoreanText("7_16","쇄"));
        koreanTextList.add(new KoreanText("7_17","쇠"));
        koreanTextList.add(new KoreanText("7_18","숴"));
        koreanTextList.add(new KoreanText("7_19","쉐"));
        koreanTextList.add(new KoreanText("7_20","쉬"));
        koreanTextList.add(new KoreanText("7_21","싀"));
        lessons.add(new Lesson(29,koreanTextList));
        lessons.add(new Lesson(30,null,Lesson.TITLE_TYPE,String.format("%s : %s",getString(R.string.string_title_lesson_4),"ㅇ")));
        koreanTextList = new ArrayList<>();
        koreanTextList.add(new KoreanText("8_1","아"));
        koreanTextList.add(new KoreanText("8_2","야"));
        koreanTextList.add(new KoreanText("8_3","어"));
        koreanTextList.add(new KoreanText("8_4","여"));
        koreanTextList.add(new KoreanText("8_5","오"));
        koreanTextList.add(new KoreanText("8_6","요"));
        koreanTextList.add(new KoreanText("8_7","우"));
        koreanTextList.add(new KoreanText("8_8","유"));
        koreanTextList.add(new KoreanText("8_9","으"));
        koreanTextList.add(new KoreanText("8_10","이"));
        lessons.add(new Lesson(31,koreanTextList));
        koreanTextList = new ArrayList<>();
        koreanTextList.add(new KoreanText("8_11","애"));
        koreanTextList.add(new KoreanText("8_12","얘"));
        koreanTextList.add(new KoreanText("8_13","에"));
        koreanTextList.add(new KoreanText("8_14","예"));
        koreanTextList.add(new KoreanText("8_15","와"));
        koreanTextList.add(new KoreanText("8_16","왜"));
        koreanTextList.add(new KoreanText("8_17","외"));
        koreanTextList.add(new KoreanText("8_18","워"));
        koreanTextList.add(new KoreanText("8_19","웨"));
        koreanTextList.add(new KoreanText("8_20","위"));
        koreanTextList.add(new KoreanText("8_21","의"));
        lessons.add(new Lesson(32,koreanTextList));
        lessons.add(new Lesson(33,null,Lesson.TITLE_TYPE,String.format("%s : %s",getString(R.string.string_title_lesson_4),"ㅈ")));
        koreanTextList = new ArrayList<>();
        koreanTextList.add(new KoreanText("9_1","자"));
        koreanTextList.add(new KoreanText("9_2","쟈"));
        koreanTextList.add(new KoreanText("9_3","저"));
        koreanTextList.add(new KoreanText("9_4","져"));
        koreanTextList.add(new KoreanText("9_5","조"));
        koreanTextList.add(new KoreanText("9_6","죠"));
        koreanTextList.add(new KoreanText("9_7","주"));
        koreanTextList.add(new KoreanText("9_8","쥬"));
        koreanTextList.add(new KoreanText("9_9","즈"));
        koreanTextList.add(new KoreanText("9_10","지"));
        lessons.add(new Lesson(34,koreanTextList));
        koreanTextList = new ArrayList<>();
        koreanTextList.add(new KoreanText("9_11","재"));
        koreanTextList.add(new KoreanText("9_12","쟤"));
        koreanTextList.add(new KoreanText("9_13","제"));
        koreanTextList.add(new KoreanText("9_14","졔"));
        koreanTextList.add(new KoreanText("9_15","좌"));
        koreanTextList.add(new KoreanText("9_16","좨"));
        koreanTextList.add(new KoreanText("9_17","죄"));
        koreanTextList.add(new KoreanText("9_18","줘"));
        koreanTextList.add(new KoreanText("9_19","줴"));
        koreanTextList.add(new KoreanText("9_20","쥐"));
        koreanTextList.add(new KoreanText("9_21","즤"));
        lessons.add(new Lesson(35,koreanTextList));
        lessons.add(new Lesson(36,null,Lesson.TITLE_TYPE,String.format("%s : %s",getString(R.string.string_title_lesson_4),"ㅊ")));
        koreanTextList = new ArrayList<>();
        koreanTextList.add(new KoreanText("10_1","차"));
        koreanTextList.add(new KoreanText("10_2","챠"));
        koreanTextList.add(new KoreanText("10_3","처"));
        koreanTextList.add(new KoreanText("10_4","쳐"));
        koreanTextList.add(new KoreanText("10_5","초"));
        koreanTextList.add(new KoreanText("10_6","쵸"));
        koreanTextList.add(new KoreanText("10_7","추"));
        koreanTextList.add(new KoreanText("10_8","츄"));
        koreanTextList.add(new KoreanText("10_9","츠"));
        koreanTextList.add(new KoreanText("10_10","치"));
        lessons.add(new Lesson(37,koreanTextList));
        koreanTextList = new ArrayList<>();
        koreanTextList.add(new KoreanText("10_11","채"));
        koreanTextList.add(new KoreanText("10_12","챼"));
        koreanTextList.add(new KoreanText("10_13","체"));
        koreanTextList.add(new KoreanText("10_14","쳬"));
        koreanTextList.add(new KoreanText("10_15","촤"));
        koreanTextList.add(new KoreanText("10_16","쵀"));
        koreanTextList.add(new KoreanText("10_17","최"));
        koreanTextList.add(new KoreanText("10_18","춰"));
        koreanTextList.add(new KoreanText("10_19","췌"));
        koreanTextList.add(new KoreanText("10_20","취"));
        koreanTextList.add(new KoreanText("10_21","츼"));
        lessons.add(new Lesson(38,koreanTextList));
        // Header ids resume the step of three from here (40, 43, 46, 49, ...). Each header is
        // still followed directly by its two content ids, here 41 and 42.
        lessons.add(new Lesson(40,null,Lesson.TITLE_TYPE,String.format("%s : %s",getString(R.string.string_title_lesson_4),"ㅋ")));
        koreanTextList = new ArrayList<>();
        koreanTextList.add(new KoreanText("11_1","카"));
        koreanTextList.add(new KoreanText("11_2","캬"));
        koreanTextList.add(new KoreanText("11_3","커"));
        koreanTextList.add(new KoreanText("11_4","켜"));
        koreanTextList.add(new KoreanText("11_5","코"));
        koreanTextList.add(new KoreanText("11_6","쿄"));
        koreanTextList.add(new KoreanText("11_7","쿠"));
        koreanTextList.add(new KoreanText("11_8","큐"));
        koreanTextList.add(new KoreanText("11_9","크"));
        koreanTextList.add(new KoreanText("11_10","키"));
        lessons.add(new Lesson(41,koreanTextList));
        koreanTextList = new ArrayList<>();
        koreanTextList.add(new KoreanText("11_11","캐"));
        koreanTextList.add(new KoreanText("11_12","컈"));
        koreanTextList.add(new KoreanText("11_13","케"));
        koreanTextList.add(new KoreanText("11_14","켸"));
        koreanTextList.add(new KoreanText("11_15","콰"));
        koreanTextList.add(new KoreanText("11_16","쾌"));
        koreanTextList.add(new KoreanText("11_17","쾨"));
        koreanTextList.add(new KoreanText("11_18","쿼"));
        koreanTextList.add(new KoreanText("11_19","퀘"));
        koreanTextList.add(new KoreanText("11_20","퀴"));
        koreanTextList.add(new KoreanText("11_21","킈"));
        lessons.add(new Lesson(42,koreanTextList));
        lessons.add(new Lesson(43,null,Lesson.TITLE_TYPE,String.format("%s : %s",getString(R.string.string_title_lesson_4),"ㅌ")));
        koreanTextList = new ArrayList<>();
        koreanTextList.add(new KoreanText("12_1","타"));
        koreanTextList.add(new KoreanText("12_2","탸"));
        koreanTextList.add(new KoreanText("12_3","터"));
        koreanTextList.add(new KoreanText("12_4","텨"));
        koreanTextList.add(new KoreanText("12_5","토"));
        koreanTextList.add(new KoreanText("12_6","툐"));
        koreanTextList.add(new KoreanText("12_7","투"));
        koreanTextList.add(new KoreanText("12_8","튜"));
        koreanTextList.add(new KoreanText("12_9","트"));
        koreanTextList.add(new KoreanText("12_10","티"));
        lessons.add(new Lesson(44,koreanTextList));
        koreanTextList = new ArrayList<>();
        koreanTextList.add(new KoreanText("12_11","태"));
        koreanTextList.add(new KoreanText("12_12","턔"));
        koreanTextList.add(new KoreanText("12_13","테"));
        koreanTextList.add(new KoreanText("12_14","톄"));
        koreanTextList.add(new KoreanText("12_15","톼"));
        koreanTextList.add(new KoreanText("12_16","퇘"));
        koreanTextList.add(new KoreanText("12_17","퇴"));
        koreanTextList.add(new KoreanText("12_18","퉈"));
        koreanTextList.add(new KoreanText("12_19","퉤"));
        koreanTextList.add(new KoreanText("12_20","튀"));
        koreanTextList.add(new KoreanText("12_21","틔"));
        lessons.add(new Lesson(45,koreanTextList));
        lessons.add(new Lesson(46,null,Lesson.TITLE_TYPE,String.format("%s : %s",getString(R.string.string_title_lesson_4),"ㅍ")));
        koreanTextList = new ArrayList<>();
        koreanTextList.add(new KoreanText("13_1","파"));
        koreanTextList.add(new KoreanText("13_2","퍄"));
        koreanTextList.add(new KoreanText("13_3","퍼"));
        koreanTextList.add(new KoreanText("13_4","펴"));
        koreanTextList.add(new KoreanText("13_5","포"));
        koreanTextList.add(new KoreanText("13_6","표"));
        koreanTextList.add(new KoreanText("13_7","푸"));
        koreanTextList.add(new KoreanText("13_8","퓨"));
        koreanTextList.add(new KoreanText("13_9","프"));
        koreanTextList.add(new KoreanText("13_10","피"));
        lessons.add(new Lesson(47,koreanTextList));
        koreanTextList = new ArrayList<>();
        koreanTextList.add(new KoreanText("13_11","패"));
        koreanTextList.add(new KoreanText("13_12","퍠"));
        koreanTextList.add(new KoreanText("13_13","페"));
        koreanTextList.add(new KoreanText("13_14","폐"));
        koreanTextList.add(new KoreanText("13_15","퐈"));
        koreanTextList.add(new KoreanText("13_16","퐤"));
        koreanTextList.add(new KoreanText("13_17","푀"));
        koreanTextList.add(new KoreanText("13_18","풔"));
        koreanTextList.add(new KoreanText("13_19","풰"));
        koreanTextList.add(new KoreanText("13_20","퓌"));
        koreanTextList.add(new KoreanText("13_21","픠"));
        lessons.add(new Lesson(48,koreanTextList));
        // Last of the sections for consonant numbers 1 to 14. The remaining five sections cover
        // consonant numbers 15 to 19, the items listed as 15_0 to 19_0 in the second consonant
        // section.
        lessons.add(new Lesson(49,null,Lesson.TITLE_TYPE,String.format("%s : %s",getString(R.string.string_title_lesson_4),"ㅎ")));
        koreanTextList = new ArrayList<>();
        koreanTextList.add(new KoreanText("14_1","하"));
        koreanTextList.add(new KoreanText("14_2","햐"));
        koreanTextList.add(new KoreanText("14_3","허"));
        koreanTextList.add(new KoreanText("14_4","혀"));
        koreanTextList.add(new KoreanText("14_5","호"));
        koreanTextList.add(new KoreanText("14_6","효"));
        koreanTextList.add(new KoreanText("14_7","후"));
        koreanTextList.add(new KoreanText("14_8","휴"));
        koreanTextList.add(new KoreanText("14_9","흐"));
        koreanTextList.add(new KoreanText("14_10","히"));
        lessons.add(new Lesson(50,koreanTextList));
        koreanTextList = new ArrayList<>();
        koreanTextList.add(new KoreanText("14_11","해"));
        koreanTextList.add(new KoreanText("14_12","햬"));
        koreanTextList.add(new KoreanText("14_13","헤"));
        koreanTextList.add(new KoreanText("14_14","혜"));
        koreanTextList.add(new KoreanText("14_15","화"));
        koreanTextList.add(new KoreanText("14_16","홰"));
        koreanTextList.add(new KoreanText("14_17","회"));
        koreanTextList.add(new KoreanText("14_18","훠"));
        koreanTextList.add(new KoreanText("14_19","훼"));
        koreanTextList.add(new KoreanText("14_20","휘"));
        koreanTextList.add(new KoreanText("14_21","희"));
        lessons.add(new Lesson(51,koreanTextList));
        //Duple ㄲ
        lessons.add(new Lesson(52,null,Lesson.TITLE_TYPE,String.format("%s : %s",getString(R.string.string_title_lesson_4),"ㄲ")));
        koreanTextList = new ArrayList<>();
        koreanTextList.add(new KoreanText("15_1","까"));
        koreanTextList.add(new KoreanText("15_2","꺄"));
        koreanTextList.add(new KoreanText("15_3","꺼"));
        koreanTextList.add(new KoreanText("15_4","껴"));
        koreanTextList.add(new KoreanText("15_5","꼬"));
        koreanTextList.add(new KoreanText("15_6","꾜"));
        koreanTextList.add(new KoreanText("15_7","꾸"));
        koreanTextList.add(new KoreanText("15_8","뀨"));
        koreanTextList.add(new KoreanText("15_9","끄"));
        koreanTextList.add(new KoreanText("15_10","끼"));
        lessons.add(new Lesson(53,koreanTextList));
        koreanTextList = new ArrayList<>();
        koreanTextList.add(new KoreanText("15_11","깨"));
        koreanTextList.add(new KoreanText("15_12","꺠"));
        koreanTextList.add(new KoreanText("15_13","께"));
        koreanTextList.add(new KoreanText("15_14","꼐"));
        koreanTextList.add(new KoreanText("15_15","꽈"));
        koreanTextList.add(new KoreanText("15_16","꽤"));
        koreanTextList.add(new KoreanText("15_17","꾀"));
        koreanTextList.add(new KoreanText("15_18","꿔"));
        koreanTextList.add(new KoreanText("15_19","꿰"));
        koreanTextList.add(new KoreanText("15_20","뀌"));
        koreanTextList.add(new KoreanText("15_21","끠"));
        lessons.add(new Lesson(54,koreanTextList));
        //Duple ㄸ
        lessons.add(new Lesson(55,null,Lesson.TITLE_TYPE,String.format("%s : %s",getString(R.string.string_title_lesson_4),"ㄸ")));
        koreanTextList = new ArrayList<>();
        koreanTextList.add(new KoreanText("16_1","따"));
        koreanTextList.add(new KoreanText("16_2","땨"));
        koreanTextList.add(new KoreanText("16_3","떠"));
        koreanTextList.add(new KoreanText("16_4","뗘"));
        koreanTextList.add(new KoreanText("16_5","또"));
        koreanTextList.add(new KoreanText("16_6","뚀"));
        koreanTextList.add(new KoreanText("16_7","뚜"));
        koreanTextList.add(new KoreanText("16_8","뜌"));
        koreanTextList.add(new KoreanText("16_9","뜨"));
        koreanTextList.add(new KoreanText("16_10","띠"));
        lessons.add(new Lesson(56,koreanTextList));
        koreanTextList = new ArrayList<>();
        koreanTextList.add(new KoreanText("16_11","때"));
        koreanTextList.add(new KoreanText("16_12","떄"));
        koreanTextList.add(new KoreanText("16_13","떼"));
        koreanTextList.add(new KoreanText("16_14","뗴"));
        koreanTextList.add(new KoreanText("16_15","똬"));
        koreanTextList.add(new KoreanText("16_16","뙈"));
        koreanTextList.add(new KoreanText("16_17","뙤"));
        koreanTextList.add(new KoreanText("16_18","뚸"));
        koreanTextList.add(new KoreanText("16_19","뛔"));
        koreanTextList.add(new KoreanText("16_20","뛰"));
        koreanTextList.add(new KoreanText("16_21","띄"));
        lessons.add(new Lesson(57,koreanTextList));
        //Duple ㅃ
        lessons.add(new Lesson(58,null,Lesson.TITLE_TYPE,String.format("%s : %s",getString(R.string.string_title_lesson_4),"ㅃ")));
        koreanTextList = new ArrayList<>();
        koreanTextList.add(new KoreanText("17_1","빠"));
        koreanTextList.add(new KoreanText("17_2","뺘"));
        koreanTextList.add(new KoreanText("17_3","뻐"));
        koreanTextList.add(new KoreanText("17_4","뼈"));
        koreanTextList.add(new KoreanText("17_5","뽀"));
        koreanTextList.add(new KoreanText("17_6","뾰"));
        koreanTextList.add(new KoreanText("17_7","뿌"));
        koreanTextList.add(new KoreanText("17_8","쀼"));
        koreanTextList.add(new KoreanText("17_9","쁘"));
        koreanTextList.add(new KoreanText("17_10","삐"));
        lessons.add(new Lesson(59,koreanTextList));
        koreanTextList = new ArrayList<>();
        koreanTextList.add(new KoreanText("17_11","빼"));
        koreanTextList.add(new KoreanText("17_12","뺴"));
        koreanTextList.add(new KoreanText("17_13","뻬"));
        koreanTextList.add(new KoreanText("17_14","뼤"));
        koreanTextList.add(new KoreanText("17_15","뽜"));
        koreanTextList.add(new KoreanText("17_16","뽸"));
        koreanTextList.add(new KoreanText("17_17","뾔"));
        koreanTextList.add(new KoreanText("17_18","뿨"));
        koreanTextList.add(new KoreanText("17_19","쀄"));
        koreanTextList.add(new KoreanText("17_20","쀠"));
        koreanTextList.add(new KoreanText("17_21","쁴"));
        lessons.add(new Lesson(60,koreanTextList));
        //Duple ㅆ
        lessons.add(new Lesson(61,null,Lesson.TITLE_TYPE,String.format("%s : %s",getString(R.string.string_title_lesson_4),"ㅆ")));
        koreanTextList = new ArrayList<>();
        koreanTextList.add(new KoreanText("18_1","싸"));
        koreanTextList.add(new KoreanText("18_2","쌰"));
        koreanTextList.add(new KoreanText("18_3","써"));
        koreanTextList.add(new KoreanText("18_4","쎠"));
        koreanTextList.add(new KoreanText("18_5","쏘"));
        koreanTextList.add(new KoreanText("18_6","쑈"));
        koreanTextList.add(new KoreanText("18_7","쑤"));
        koreanTextList.add(new KoreanText("18_8","쓔"));
        koreanTextList.add(new KoreanText("18_9","쓰"));
        koreanTextList.add(new KoreanText("18_10","씨"));
        lessons.add(new Lesson(62,koreanTextList));
        koreanTextList = new ArrayList<>();
        koreanTextList.add(new KoreanText("18_11","쌔"));
        koreanTextList.add(new KoreanText("18_12","썌"));
        koreanTextList.add(new KoreanText("18_13","쎄"));
        koreanTextList.add(new KoreanText("18_14","쎼"));
        koreanTextList.add(new KoreanText("18_15","쏴"));
        koreanTextList.add(new KoreanText("18_16","쐐"));
        koreanTextList.add(new KoreanText("18_17","쐬"));
        koreanTextList.add(new KoreanText("18_18","쒀"));
        koreanTextList.add(new KoreanText("18_19","쒜"));
        koreanTextList.add(new KoreanText("18_20","쒸"));
        koreanTextList.add(new KoreanText("18_21","씌"));
        lessons.add(new Lesson(63,koreanTextList));
        //Duple ㅉ
        lessons.add(new Lesson(64,null,Lesson.TITLE_TYPE,String.format("%s : %s",getString(R.string.string_title_lesson_4),"ㅉ")));
        koreanTextList = new ArrayList<>();
        koreanTextList.add(new KoreanText("19_1","짜"));
        koreanTextList.add(new KoreanText("19_2","쨔"));
        koreanTextList.add(new KoreanText("19_3","쩌"));
        koreanTextList.add(new KoreanText("19_4","쪄"));
        koreanTextList.add(new KoreanText("19_5","쪼"));
        koreanTextList.add(new KoreanText("19_6","쬬"));
        koreanTextList.add(new KoreanText("19_7","쭈"));
        koreanTextList.add(new KoreanText("19_8","쮸"));
        koreanTextList.add(new KoreanText("19_9","쯔"));
        koreanTextList.add(new KoreanText("19_10","찌"));
        lessons.add(new Lesson(65,koreanTextList));
        koreanTextList = new ArrayList<>();
        koreanTextList.add(new KoreanText("19_11","째"));
        koreanTextList.add(new KoreanText("19_12","쨰"));
        koreanTextList.add(new KoreanText("19_13","쩨"));
        koreanTextList.add(new KoreanText("19_14","쪠"));
        koreanTextList.add(new KoreanText("19_15","쫘"));
        koreanTextList.add(new KoreanText("19_16","쫴"));
        koreanTextList.add(new KoreanText("19_17","쬐"));
        koreanTextList.add(new KoreanText("19_18","쭤"));
        koreanTextList.add(new KoreanText("19_19","쮀"));
        koreanTextList.add(new KoreanText("19_20","쮜"));
        koreanTextList.add(new KoreanText("19_21","쯰"));
        // Final entry. The list now holds 66 entries: 22 headers and 44 content entries. Across
        // those entries there are 439 KoreanText items: 19 consonants, 21 vowels and 19 × 21
        // syllables. The highest id is 100, even though the last id added is 66.
        lessons.add(new Lesson(66,koreanTextList));
    }

    /**
     * Only delegates to the base class. The catalogue is not rebuilt here, so header titles keep
     * the text getString returned at startup even if the device language changes while the process
     * is alive.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }
}
