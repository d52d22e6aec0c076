/*
 * Lays out a single screen by placing each named view in the supplied map at fractions of the
 * given width and height, and setting text sizes from the screen size. A general scaling pass runs
 * first. Then a few shared measures are computed: a font size from width plus height relative to
 * scale, and the row tops and row heights as fractions of height. Each view is then given its
 * width, left, top, height and text size. Some views copy or offset another view's current
 * geometry, so those must come after the view they read. The digit and VK hotkey labels also get
 * fixed captions.
 */
package com.galmetra.VKportalog.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.TextViewWrapper;

import java.util.LinkedHashMap;

/**
 * Holds no state; its only member is the static layout method, which works on the map it is passed
 * and on LayoutBuilder's static scale rate.
 */
public class LS_wwff_spotline_api_post {

/**
 * Gets width and height in the same units the views use, and scale as the density factor that
 * divides them. Every key it looks up must be in views: LinkedHashMap.get returns null for a
 * missing name, and the following .vw then throws NullPointerException. Views that are cast to
 * DesignerTextSizeMethod or TextViewWrapper must implement that type, or the cast throws
 * ClassCastException. All positions are cast with (int), which truncates toward zero. For example,
 * 0.07 × 1001 = 70.07 becomes 70.
 */
public static void LS_general(LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
// The one scaling pass, at rate 1.0, runs before any explicit placement below. Every left, top,
// width, height and text size set later replaces what the scaling wrote for that view.
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.setScaleRate(1.0);
LayoutBuilder.scaleAll(views);
// Measures how far width plus height exceeds a 320 by 480 base, scaled by density. At 320 by 480
// with scale 1 this is 800/800 − 1 = 0. At 720 by 1280 with scale 2 it is 2000/1600 − 1 = 0.25.
// Like every derived value here, it is kept as text via BA.NumberToString and read back with
// Double.parseDouble wherever it is used.
String multiplication_factor = BA.NumberToString((1.0d * width + 1.0d * height) / (320.0d * scale + 480.0d * scale) - 1.0d);
// Computed as 1 + 0.2 × factor, so it is 1.0 at the base size and 1.05 when the factor is 0.25.
String header_multiplication_factor = BA.NumberToString(1.0d + Double.parseDouble("0.2") * Double.parseDouble(multiplication_factor));
// This is the text size that every control below uses, with the title at 1.5 times it. For a
// factor of 0 it gives 11, and for a factor of 0.25 it gives 0.25 × 12 + 11 = 14. The title would
// then get 16.5 or 21.
String font_multiplier = BA.NumberToString(Double.parseDouble(multiplication_factor) * 12.0d + 11.0d);
// Uses the same formula as the first computation with the same inputs, so the value does not
// change.
multiplication_factor = BA.NumberToString((1.0d * width + 1.0d * height) / (320.0d * scale + 480.0d * scale) - 1.0d);
// The same expression as header_multiplication_factor with the terms in a different order, so the
// two always hold equal values.
String title_multiplication_factor = BA.NumberToString(Double.parseDouble("0.2") * Double.parseDouble(multiplication_factor) + 1.0d);
// accumulator is reassigned several times below, and its last value is 0.28 × height.
String accumulator = BA.NumberToString(0.07d * height);
// The standard row height for every labelled row. With height 1000 it is 70.
String row_height = BA.NumberToString(0.07d * height);
// A shorter height for the hotkey strip. With height 1000 it is 50, against 70 for a normal row.
String row_height_hotkeys = BA.NumberToString(0.05d * height);
accumulator = BA.NumberToString(0.04d * height);
// The title band runs from 0 to this value. The background and the first row of controls start
// here.
String title_height = BA.NumberToString(0.07d * height);
// Rows 2 to 4 are spaced 0.06 × height apart. With height 1000 their tops are 130, 190 and 250.
String row2 = BA.NumberToString(0.13d * height);
String row3 = BA.NumberToString(0.19d * height);
String row4 = BA.NumberToString(0.25d * height);
accumulator = BA.NumberToString(0.325d * height);
accumulator = BA.NumberToString(0.28d * height);
// Row 5 holds the three action buttons. Row 6 holds the hotkey strip and the overlay label that
// shares its top. With height 1000 they start at 395 and 460.
String row5 = BA.NumberToString(0.395d * height);
String row6_hotkeys = BA.NumberToString(0.46d * height);
// The background covers everything below the title band. Its top is 0.07 × height and its height
// is height − 0.07 × height, so its bottom edge always lands at height. With height 1000 it spans
// 70 to 1000.
views.get("lblwwff_spotline_api_postbackground").vw.setLeft((int) (0d));
views.get("lblwwff_spotline_api_postbackground").vw.setWidth((int) (1.0d * width - (0d)));
views.get("lblwwff_spotline_api_postbackground").vw.setTop((int) (0.07d * height));
views.get("lblwwff_spotline_api_postbackground").vw.setHeight((int) (1.0d * height - 0.07d * height));
// The title takes the full width and the top 0.07 of the height. Setting its width twice leaves
// the same value.
views.get("lblwwff_spotline_api_post_title").vw.setWidth((int) (1.0d * width));
views.get("lblwwff_spotline_api_post_title").vw.setHeight((int) (0.07d * height));
views.get("lblwwff_spotline_api_post_title").vw.setWidth((int) (1.0d * width));
views.get("lblwwff_spotline_api_post_title").vw.setTop((int) (0d * height));
views.get("lblwwff_spotline_api_post_title").vw.setLeft((int) (0d * width));
((anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod)(views.get("lblwwff_spotline_api_post_title").vw)).setTextSize((float)(Double.parseDouble(font_multiplier) * 1.5d));
views.get("lblwwff_spotline_api_postcall").vw.setWidth((int) (0.4d * width));
views.get("lblwwff_spotline_api_postcall").vw.setLeft((int) (0d));
views.get("lblwwff_spotline_api_postcall").vw.setTop((int) (Double.parseDouble(title_height)));
views.get("lblwwff_spotline_api_postcall").vw.setHeight((int) (Double.parseDouble(row_height)));
((anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod)(views.get("lblwwff_spotline_api_postcall").vw)).setTextSize((float)(Double.parseDouble(font_multiplier)));
views.get("lblwwff_spotline_api_postcallhighlight").vw.setWidth((int) (0.37d * width));
views.get("lblwwff_spotline_api_postcallhighlight").vw.setLeft((int) (0.38d * width));
views.get("lblwwff_spotline_api_postcallhighlight").vw.setTop((int) (Double.parseDouble(title_height)));
views.get("lblwwff_spotline_api_postcallhighlight").vw.setHeight((int) (Double.parseDouble(row_height)));
((anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod)(views.get("lblwwff_spotline_api_postcallhighlight").vw)).setTextSize((float)(Double.parseDouble(font_multiplier)));
views.get("edtwwff_spotline_api_postcallsign").vw.setWidth((int) (0.37d * width));
views.get("edtwwff_spotline_api_postcallsign").vw.setLeft((int) (0.38d * width));
views.get("edtwwff_spotline_api_postcallsign").vw.setTop((int) (Double.parseDouble(title_height)));
views.get("edtwwff_spotline_api_postcallsign").vw.setHeight((int) (Double.parseDouble(row_height)));
((anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod)(views.get("edtwwff_spotline_api_postcallsign").vw)).setTextSize((float)(Double.parseDouble(font_multiplier)));
// Second row at row2: a label from 0 to 0.42 of the width, then the region edit from 0.36 to 0.55,
// the dash from 0.55 to 0.58, and the number edit from 0.58 to 0.76. The region and number each
// carry a highlight label in about the same box as their edit.
views.get("lblwwff_spotline_api_post_wwff_ref").vw.setWidth((int) (0.42d * width));
views.get("lblwwff_spotline_api_post_wwff_ref").vw.setLeft((int) (0d * width));
views.get("lblwwff_spotline_api_post_wwff_ref").vw.setTop((int) (Double.parseDouble(row2)));
views.get("lblwwff_spotline_api_post_wwff_ref").vw.setHeight((int) (Double.parseDouble(row_height)));
((anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod)(views.get("lblwwff_spotline_api_post_wwff_ref").vw)).setTextSize((float)(Double.parseDouble(font_multiplier)));
// The highlight is placed at 0.37 to 0.53, slightly inside the region edit's box of 0.36 to 0.55.
views.get("lblwwff_spotline_api_post_wwff_region_highlight").vw.setWidth((int) (0.16d * width));
views.get("lblwwff_spotline_api_post_wwff_region_highlight").vw.setLeft((int) (0.37d * width));
views.get("lblwwff_spotline_api_post_wwff_region_highlight").vw.setTop((int) (Double.parseDouble(row2)));
views.get("lblwwff_spotline_api_post_wwff_region_highlight").vw.setHeight((int) (Double.parseDouble(row_height)));
((anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod)(views.get("lblwwff_spotline_api_post_wwff_region_highlight").vw)).setTextSize((float)(Double.parseDouble(font_multiplier)));
views.get("edtwwff_spotline_api_post_wwff_region").vw.setWidth((int) (0.19d * width));
views.get("edtwwff_spotline_api_post_wwff_region").vw.setLeft((int) (0.36d * width));
views.get("edtwwff_spotline_api_post_wwff_region").vw.setTop((int) (Double.parseDouble(row2)));
views.get("edtwwff_spotline_api_post_wwff_region").vw.setHeight((int) (Double.parseDouble(row_height)));
((anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod)(views.get("edtwwff_spotline_api_post_wwff_region").vw)).setTextSize((float)(Double.parseDouble(font_multiplier)));
views.get("lblwwff_spotline_api_post_wwff_dash").vw.setWidth((int) (0.03d * width));
views.get("lblwwff_spotline_api_post_wwff_dash").vw.setLeft((int) (0.55d * width));
views.get("lblwwff_spotline_api_post_wwff_dash").vw.setTop((int) (Double.parseDouble(row2)));
views.get("lblwwff_spotline_api_post_wwff_dash").vw.setHeight((int) (Double.parseDouble(row_height)));
((anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod)(views.get("lblwwff_spotline_api_post_wwff_dash").vw)).setTextSize((float)(Double.parseDouble(font_multiplier)));
views.get("edtwwff_spotline_api_post_wwff_number").vw.setWidth((int) (0.18d * width));
views.get("edtwwff_spotline_api_post_wwff_number").vw.setLeft((int) (0.58d * width));
views.get("edtwwff_spotline_api_post_wwff_number").vw.setTop((int) (Double.parseDouble(row2)));
views.get("edtwwff_spotline_api_post_wwff_number").vw.setHeight((int) (Double.parseDouble(row_height)));
((anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod)(views.get("edtwwff_spotline_api_post_wwff_number").vw)).setTextSize((float)(Double.parseDouble(font_multiplier)));
// The highlight spans 0.58 to 0.74, which is narrower than the 0.58 to 0.76 of the number edit.
views.get("lblwwff_spotline_api_post_wwff_number_highlight").vw.setWidth((int) (0.16d * width));
views.get("lblwwff_spotline_api_post_wwff_number_highlight").vw.setLeft((int) (0.58d * width));
views.get("lblwwff_spotline_api_post_wwff_number_highlight").vw.setTop((int) (Double.parseDouble(row2)));
views.get("lblwwff_spotline_api_post_wwff_number_highlight").vw.setHeight((int) (Double.parseDouble(row_height)));
((anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod)(views.get("lblwwff_spotline_api_post_wwff_number_highlight").vw)).setTextSize((float)(Double.parseDouble(font_multiplier)));
// The width must be set before the left, because the left is computed from the width already on
// the view. With width 720 the button is 180 wide and its left is 720 − 180 = 540, so its right
// edge meets the screen edge.
views.get("btnwwff_spotline_api_postcleardata").vw.setWidth((int) (0.25d * width));
views.get("btnwwff_spotline_api_postcleardata").vw.setLeft((int) (1.0d * width - views.get("btnwwff_spotline_api_postcleardata").vw.getWidth()));
views.get("btnwwff_spotline_api_postcleardata").vw.setTop((int) (Double.parseDouble(title_height)));
views.get("btnwwff_spotline_api_postcleardata").vw.setHeight((int) (Double.parseDouble(row_height)));
((anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod)(views.get("btnwwff_spotline_api_postcleardata").vw)).setTextSize((float)(Double.parseDouble(font_multiplier)));
// Third row at row3: a label from 0 to 0.4 of the width, then the frequency highlight and edit
// together at 0.39 to 0.66. The mode label sits at 0.66 to 0.80, and the spinner with its
// highlight takes the last 0.2 of the width.
views.get("lblwwff_spotline_api_postfreq").vw.setWidth((int) (0.4d * width));
views.get("lblwwff_spotline_api_postfreq").vw.setLeft((int) (0d * width));
views.get("lblwwff_spotline_api_postfreq").vw.setTop((int) (Double.parseDouble(row3)));
views.get("lblwwff_spotline_api_postfreq").vw.setHeight((int) (Double.parseDouble(row_height)));
((anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod)(views.get("lblwwff_spotline_api_postfreq").vw)).setTextSize((float)(Double.parseDouble(font_multiplier)));
views.get("lblwwff_spotline_api_postfreqhighlight").vw.setWidth((int) (0.27d * width));
views.get("lblwwff_spotline_api_postfreqhighlight").vw.setLeft((int) (0.39d * width));
views.get("lblwwff_spotline_api_postfreqhighlight").vw.setTop((int) (Double.parseDouble(row3)));
views.get("lblwwff_spotline_api_postfreqhighlight").vw.setHeight((int) (Double.parseDouble(row_height)));
((anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod)(views.get("lblwwff_spotline_api_postfreqhighlight").vw)).setTextSize((float)(Double.parseDouble(font_multiplier)));
views.get("edtwwff_spotline_api_postfreq").vw.setWidth((int) (0.27d * width));
views.get("edtwwff_spotline_api_postfreq").vw.setLeft((int) (0.39d * width));
views.get("edtwwff_spotline_api_postfreq").vw.setTop((int) (Double.parseDouble(row3)));
views.get("edtwwff_spotline_api_postfreq").vw.setHeight((int) (Double.parseDouble(row_height)));
((anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod)(views.get("edtwwff_spotline_api_postfreq").vw)).setTextSize((float)(Double.parseDouble(font_multiplier)));
views.get("lblwwff_spotline_api_postmode").vw.setWidth((int) (0.14d * width));
views.get("lblwwff_spotline_api_postmode").vw.setLeft((int) (0.66d * width));
views.get("lblwwff_spotline_api_postmode").vw.setTop((int) (Double.parseDouble(row3)));
views.get("lblwwff_spotline_api_postmode").vw.setHeight((int) (Double.parseDouble(row_height)));
((anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod)(views.get("lblwwff_spotline_api_postmode").vw)).setTextSize((float)(Double.parseDouble(font_multiplier)));
views.get("spnwwff_spotline_api_postmode").vw.setWidth((int) (0.2d * width));
views.get("spnwwff_spotline_api_postmode").vw.setLeft((int) (0.8d * width));
views.get("spnwwff_spotline_api_postmode").vw.setTop((int) (Double.parseDouble(row3)));
views.get("spnwwff_spotline_api_postmode").vw.setHeight((int) (Double.parseDouble(row_height)));
((anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod)(views.get("spnwwff_spotline_api_postmode").vw)).setTextSize((float)(Double.parseDouble(font_multiplier)));
views.get("lblwwff_spotline_api_postmodehighlight").vw.setWidth((int) (0.2d * width));
views.get("lblwwff_spotline_api_postmodehighlight").vw.setLeft((int) (0.8d * width));
views.get("lblwwff_spotline_api_postmodehighlight").vw.setTop((int) (Double.parseDouble(row3)));
views.get("lblwwff_spotline_api_postmodehighlight").vw.setHeight((int) (Double.parseDouble(row_height)));
((anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod)(views.get("lblwwff_spotline_api_postmodehighlight").vw)).setTextSize((float)(Double.parseDouble(font_multiplier)));
// Fourth row at row4: a label from 0 to 0.21 of the width, and an edit from 0.19 to 0.98 that
// overlaps it slightly.
views.get("lblwwff_spotline_api_postcomment").vw.setWidth((int) (0.21d * width));
views.get("lblwwff_spotline_api_postcomment").vw.setLeft((int) (0d * width));
views.get("lblwwff_spotline_api_postcomment").vw.setTop((int) (Double.parseDouble(row4)));
views.get("lblwwff_spotline_api_postcomment").vw.setHeight((int) (Double.parseDouble(row_height)));
((anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod)(views.get("lblwwff_spotline_api_postcomment").vw)).setTextSize((float)(Double.parseDouble(font_multiplier)));
views.get("edtwwff_spotline_api_postcomment").vw.setWidth((int) (0.79d * width));
views.get("edtwwff_spotline_api_postcomment").vw.setLeft((int) (0.19d * width));
views.get("edtwwff_spotline_api_postcomment").vw.setTop((int) (Double.parseDouble(row4)));
views.get("edtwwff_spotline_api_postcomment").vw.setHeight((int) (Double.parseDouble(row_height)));
((anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod)(views.get("edtwwff_spotline_api_postcomment").vw)).setTextSize((float)(Double.parseDouble(font_multiplier)));
// The underline copies the comment label's current width and left, and sits 0.02 × height above
// that label's bottom edge. This only works after the label has been placed. With height 1000 its
// top is 250 + 70 − 20 = 300 and its height is 0.003 × 1000 = 3.
views.get("lbl_wwff_spotline_api_post_comment_underline").vw.setWidth(views.get("lblwwff_spotline_api_postcomment").vw.getWidth());
views.get("lbl_wwff_spotline_api_post_comment_underline").vw.setLeft(views.get("lblwwff_spotline_api_postcomment").vw.getLeft());
views.get("lbl_wwff_spotline_api_post_comment_underline").vw.setTop((int) (views.get("lblwwff_spotline_api_postcomment").vw.getTop() + views.get("lblwwff_spotline_api_postcomment").vw.getHeight() - 0.02d * height));
views.get("lbl_wwff_spotline_api_post_comment_underline").vw.setHeight((int) (0.003d * height));
// Fifth row at row5: two quarter-width buttons on the left, and a wider button covering 0.55 to
// 1.0 of the width.
views.get("btnwwff_spotline_api_postselfspot").vw.setWidth((int) (0.25d * width));
views.get("btnwwff_spotline_api_postselfspot").vw.setLeft((int) (0.0d * width));
views.get("btnwwff_spotline_api_postselfspot").vw.setTop((int) (Double.parseDouble(row5)));
views.get("btnwwff_spotline_api_postselfspot").vw.setHeight((int) (Double.parseDouble(row_height)));
((anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod)(views.get("btnwwff_spotline_api_postselfspot").vw)).setTextSize((float)(Double.parseDouble(font_multiplier)));
views.get("btnwwff_spotline_api_postlastqso").vw.setWidth((int) (0.25d * width));
// Reads this button's own width, just set above, and adds a 0.02 × width gap. This places it right
// after a quarter-width neighbour at 0. With width 720 the left is 180 + 14.4, which truncates to
// 194.
views.get("btnwwff_spotline_api_postlastqso").vw.setLeft((int) (views.get("btnwwff_spotline_api_postlastqso").vw.getWidth() + 0.02d * width));
views.get("btnwwff_spotline_api_postlastqso").vw.setTop((int) (Double.parseDouble(row5)));
views.get("btnwwff_spotline_api_postlastqso").vw.setHeight((int) (Double.parseDouble(row_height)));
((anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod)(views.get("btnwwff_spotline_api_postlastqso").vw)).setTextSize((float)(Double.parseDouble(font_multiplier)));
views.get("btnwwff_spotline_api_postaddspot").vw.setWidth((int) (0.45d * width));
views.get("btnwwff_spotline_api_postaddspot").vw.setLeft((int) (0.55d * width));
views.get("btnwwff_spotline_api_postaddspot").vw.setTop((int) (Double.parseDouble(row5)));
views.get("btnwwff_spotline_api_postaddspot").vw.setHeight((int) (Double.parseDouble(row_height)));
((anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod)(views.get("btnwwff_spotline_api_postaddspot").vw)).setTextSize((float)(Double.parseDouble(font_multiplier)));
// Ten digit labels, each 0.09 of the width, with lefts stepping by 0.1011: 0, 0.1011, and so on up
// to 0.8088 for "9". "0" sits at 0.91, so its right edge is at 0.91 + 0.09 = 1.0 of the width.
// Each gets its caption here and uses the shorter hotkey row height.
views.get("lblwwff_spotline_api_posthotkey1").vw.setWidth((int) (0.09d * width));
views.get("lblwwff_spotline_api_posthotkey1").vw.setLeft((int) (0.0d * width));
views.get("lblwwff_spotline_api_posthotkey1").vw.setTop((int) (Double.parseDouble(row6_hotkeys)));
views.get("lblwwff_spotline_api_posthotkey1").vw.setHeight((int) (Double.parseDouble(row_height_hotkeys)));
((TextViewWrapper)(views.get("lblwwff_spotline_api_posthotkey1").vw)).setText("1");
((anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod)(views.get("lblwwff_spotline_api_posthotkey1").vw)).setTextSize((float)(Double.parseDouble(font_multiplier)));
views.get("lblwwff_spotline_api_posthotkey2").vw.setWidth((int) (0.09d * width));
views.get("lblwwff_spotline_api_posthotkey2").vw.setLeft((int) (0.1011d * width));
views.get("lblwwff_spotline_api_posthotkey2").vw.setTop((int) (Double.parseDouble(row6_hotkeys)));
views.get("lblwwff_spotline_api_posthotkey2").vw.setHeight((int) (Double.parseDouble(row_height_hotkeys)));
((TextViewWrapper)(views.get("lblwwff_spotline_api_posthotkey2").vw)).setText("2");
((anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod)(views.get("lblwwff_spotline_api_posthotkey2").vw)).setTextSize((float)(Double.parseDouble(font_multiplier)));
views.get("lblwwff_spotline_api_posthotkey3").vw.setWidth((int) (0.09d * width));
views.get("lblwwff_spotline_api_posthotkey3").vw.setLeft((int) (0.2022d * width));
views.get("lblwwff_spotline_api_posthotkey3").vw.setTop((int) (Double.parseDouble(row6_hotkeys)));
views.get("lblwwff_spotline_api_posthotkey3").vw.setHeight((int) (Double.parseDouble(row_height_hotkeys)));
((TextViewWrapper)(views.get("lblwwff_spotline_api_posthotkey3").vw)).setText("3");
((anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod)(views.get("lblwwff_spotline_api_posthotkey3").vw)).setTextSize((float)(Double.parseDouble(font_multiplier)));
views.get("lblwwff_spotline_api_posthotkey4").vw.setWidth((int) (0.09d * width));
views.get("lblwwff_spotline_api_posthotkey4").vw.setLeft((int) (0.30329999999999996d * width));
views.get("lblwwff_spotline_api_posthotkey4").vw.setTop((int) (Double.parseDouble(row6_hotkeys)));
views.get("lblwwff_spotline_api_posthotkey4").vw.setHeight((int) (Double.parseDouble(row_height_hotkeys)));
((TextViewWrapper)(views.get("lblwwff_spotline_api_posthotkey4").vw)).setText("4");
((anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod)(views.get("lblwwff_spotline_api_posthotkey4").vw)).setTextSize((float)(Double.parseDouble(font_multiplier)));
views.get("lblwwff_spotline_api_posthotkey5").vw.setWidth((int) (0.09d * width));
views.get("lblwwff_spotline_api_posthotkey5").vw.setLeft((int) (0.4044d * width));
views.get("lblwwff_spotline_api_posthotkey5").vw.setTop((int) (Double.parseDouble(row6_hotkeys)));
views.get("lblwwff_spotline_api_posthotkey5").vw.setHeight((int) (Double.parseDouble(row_height_hotkeys)));
((TextViewWrapper)(views.get("lblwwff_spotline_api_posthotkey5").vw)).setText("5");
((anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod)(views.get("lblwwff_spotline_api_posthotkey5").vw)).setTextSize((float)(Double.parseDouble(font_multiplier)));
views.get("lblwwff_spotline_api_posthotkey6").vw.setWidth((int) (0.09d * width));
views.get("lblwwff_spotline_api_posthotkey6").vw.setLeft((int) (0.5055d * width));
views.get("lblwwff_spotline_api_posthotkey6").vw.setTop((int) (Double.parseDouble(row6_hotkeys)));
views.get("lblwwff_spotline_api_posthotkey6").vw.setHeight((int) (Double.parseDouble(row_height_hotkeys)));
((TextViewWrapper)(views.get("lblwwff_spotline_api_posthotkey6").vw)).setText("6");
((anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod)(views.get("lblwwff_spotline_api_posthotkey6").vw)).setTextSize((float)(Double.parseDouble(font_multiplier)));
views.get("lblwwff_spotline_api_posthotkey7").vw.setWidth((int) (0.09d * width));
views.get("lblwwff_spotline_api_posthotkey7").vw.setLeft((int) (0.6065999999999999d * width));
views.get("lblwwff_spotline_api_posthotkey7").vw.setTop((int) (Double.parseDouble(row6_hotkeys)));
views.get("lblwwff_spotline_api_posthotkey7").vw.setHeight((int) (Double.parseDouble(row_height_hotkeys)));
((TextViewWrapper)(views.get("lblwwff_spotline_api_posthotkey7").vw)).setText("7");
((anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod)(views.get("lblwwff_spotline_api_posthotkey7").vw)).setTextSize((float)(Double.parseDouble(font_multiplier)));
views.get("lblwwff_spotline_api_posthotkey8").vw.setWidth((int) (0.09d * width));
views.get("lblwwff_spotline_api_posthotkey8").vw.setLeft((int) (0.7077d * width));
views.get("lblwwff_spotline_api_posthotkey8").vw.setTop((int) (Double.parseDouble(row6_hotkeys)));
views.get("lblwwff_spotline_api_posthotkey8").vw.setHeight((int) (Double.parseDouble(row_height_hotkeys)));
((TextViewWrapper)(views.get("lblwwff_spotline_api_posthotkey8").vw)).setText("8");
((anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod)(views.get("lblwwff_spotline_api_posthotkey8").vw)).setTextSize((float)(Double.parseDouble(font_multiplier)));
views.get("lblwwff_spotline_api_posthotkey9").vw.setWidth((int) (0.09d * width));
views.get("lblwwff_spotline_api_posthotkey9").vw.setLeft((int) (0.8088d * width));
views.get("lblwwff_spotline_api_posthotkey9").vw.setTop((int) (Double.parseDouble(row6_hotkeys)));
views.get("lblwwff_spotline_api_posthotkey9").vw.setHeight((int) (Double.parseDouble(row_height_hotkeys)));
((TextViewWrapper)(views.get("lblwwff_spotline_api_posthotkey9").vw)).setText("9");
((anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod)(views.get("lblwwff_spotline_api_posthotkey9").vw)).setTextSize((float)(Double.parseDouble(font_multiplier)));
views.get("lblwwff_spotline_api_posthotkey0").vw.setWidth((int) (0.09d * width));
views.get("lblwwff_spotline_api_posthotkey0").vw.setLeft((int) (0.91d * width));
views.get("lblwwff_spotline_api_posthotkey0").vw.setTop((int) (Double.parseDouble(row6_hotkeys)));
views.get("lblwwff_spotline_api_posthotkey0").vw.setHeight((int) (Double.parseDouble(row_height_hotkeys)));
((TextViewWrapper)(views.get("lblwwff_spotline_api_posthotkey0").vw)).setText("0");
((anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod)(views.get("lblwwff_spotline_api_posthotkey0").vw)).setTextSize((float)(Double.parseDouble(font_multiplier)));
views.get("lblwwff_spotline_api_posthotkeyvk1").vw.setWidth((int) (0.11537499999999999d * width));
views.get("lblwwff_spotline_api_posthotkeyvk1").vw.setLeft((int) (0.0d * width));
views.get("lblwwff_spotline_api_posthotkeyvk1").vw.setTop((int) (Double.parseDouble(row6_hotkeys)));
views.get("lblwwff_spotline_api_posthotkeyvk1").vw.setHeight((int) (Double.parseDouble(row_height_hotkeys)));
((TextViewWrapper)(views.get("lblwwff_spotline_api_posthotkeyvk1").vw)).setText("VK1");
((anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod)(views.get("lblwwff_spotline_api_posthotkeyvk1").vw)).setTextSize((float)(Double.parseDouble(font_multiplier)));
views.get("lblwwff_spotline_api_posthotkeyvk2").vw.setWidth((int) (0.11537499999999999d * width));
views.get("lblwwff_spotline_api_posthotkeyvk2").vw.setLeft((int) (0.126375d * width));
views.get("lblwwff_spotline_api_posthotkeyvk2").vw.setTop((int) (Double.parseDouble(row6_hotkeys)));
views.get("lblwwff_spotline_api_posthotkeyvk2").vw.setHeight((int) (Double.parseDouble(row_height_hotkeys)));
((TextViewWrapper)(views.get("lblwwff_spotline_api_posthotkeyvk2").vw)).setText("VK2");
((anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod)(views.get("lblwwff_spotline_api_posthotkeyvk2").vw)).setTextSize((float)(Double.parseDouble(font_multiplier)));
views.get("lblwwff_spotline_api_posthotkeyvk3").vw.setWidth((int) (0.11537499999999999d * width));
views.get("lblwwff_spotline_api_posthotkeyvk3").vw.setLeft((int) (0.25275d * width));
views.get("lblwwff_spotline_api_posthotkeyvk3").vw.setTop((int) (Double.parseDouble(row6_hotkeys)));
views.get("lblwwff_spotline_api_posthotkeyvk3").vw.setHeight((int) (Double.parseDouble(row_height_hotkeys)));
((TextViewWrapper)(views.get("lblwwff_spotline_api_posthotkeyvk3").vw)).setText("VK3");
((anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod)(views.get("lblwwff_spotline_api_posthotkeyvk3").vw)).setTextSize((float)(Double.parseDouble(font_multiplier)));
views.get("lblwwff_spotline_api_posthotkeyvk4").vw.setWidth((int) (0.11537499999999999d * width));
views.get("lblwwff_spotline_api_posthotkeyvk4").vw.setLeft((int) (0.379125d * width));
views.get("lblwwff_spotline_api_posthotkeyvk4").vw.setTop((int) (Double.parseDouble(row6_hotkeys)));
views.get("lblwwff_spotline_api_posthotkeyvk4").vw.setHeight((int) (Double.parseDouble(row_height_hotkeys)));
((TextViewWrapper)(views.get("lblwwff_spotline_api_posthotkeyvk4").vw)).setText("VK4");
((anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod)(views.get("lblwwff_spotline_api_posthotkeyvk4").vw)).setTextSize((float)(Double.parseDouble(font_multiplier)));
views.get("lblwwff_spotline_api_posthotkeyvk5").vw.setWidth((int) (0.11537499999999999d * width));
views.get("lblwwff_spotline_api_posthotkeyvk5").vw.setLeft((int) (0.5055d * width));
views.get("lblwwff_spotline_api_posthotkeyvk5").vw.setTop((int) (Double.parseDouble(row6_hotkeys)));
views.get("lblwwff_spotline_api_posthotkeyvk5").vw.setHeight((int) (Double.parseDouble(row_height_hotkeys)));
((TextViewWrapper)(views.get("lblwwff_spotline_api_posthotkeyvk5").vw)).setText("VK5");
((anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod)(views.get("lblwwff_spotline_api_posthotkeyvk5").vw)).setTextSize((float)(Double.parseDouble(font_multiplier)));
views.get("lblwwff_spotline_api_posthotkeyvk6").vw.setWidth((int) (0.11537499999999999d * width));
views.get("lblwwff_spotline_api_posthotkeyvk6").vw.setLeft((int) (0.631875d * width));
views.get("lblwwff_spotline_api_posthotkeyvk6").vw.setTop((int) (Double.parseDouble(row6_hotkeys)));
views.get("lblwwff_spotline_api_posthotkeyvk6").vw.setHeight((int) (Double.parseDouble(row_height_hotkeys)));
((TextViewWrapper)(views.get("lblwwff_spotline_api_posthotkeyvk6").vw)).setText("VK6");
((anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod)(views.get("lblwwff_spotline_api_posthotkeyvk6").vw)).setTextSize((float)(Double.parseDouble(font_multiplier)));
views.get("lblwwff_spotline_api_posthotkeyvk7").vw.setWidth((int) (0.11537499999999999d * width));
views.get("lblwwff_spotline_api_posthotkeyvk7").vw.setLeft((int) (0.75825d * width));
views.get("lblwwff_spotline_api_posthotkeyvk7").vw.setTop((int) (Double.parseDouble(row6_hotkeys)));
views.get("lblwwff_spotline_api_posthotkeyvk7").vw.setHeight((int) (Double.parseDouble(row_height_hotkeys)));
((TextViewWrapper)(views.get("lblwwff_spotline_api_posthotkeyvk7").vw)).setText("VK7");
((anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod)(views.get("lblwwff_spotline_api_posthotkeyvk7").vw)).setTextSize((float)(Double.parseDouble(font_multiplier)));
views.get("lblwwff_spotline_api_posthotkeyvk8").vw.setWidth((int) (0.11537499999999999d * width));
views.get("lblwwff_spotline_api_posthotkeyvk8").vw.setLeft((int) (0.8846250000000001d * width));
views.get("lblwwff_spotline_api_posthotkeyvk8").vw.setTop((int) (Double.parseDouble(row6_hotkeys)));
views.get("lblwwff_spotline_api_posthotkeyvk8").vw.setHeight((int) (Double.parseDouble(row_height_hotkeys)));
((TextViewWrapper)(views.get("lblwwff_spotline_api_posthotkeyvk8").vw)).setText("VK8");
((anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod)(views.get("lblwwff_spotline_api_posthotkeyvk8").vw)).setTextSize((float)(Double.parseDouble(font_multiplier)));
// A full-width label at row6 that is 0.12 × height tall, so it covers the whole 0.05 × height
// hotkey strip and more. With height 1000 it spans 460 to 580.
views.get("lblwwff_spotline_api_post_blocked").vw.setWidth((int) (1.0d * width));
views.get("lblwwff_spotline_api_post_blocked").vw.setLeft((int) (0.0d * width));
views.get("lblwwff_spotline_api_post_blocked").vw.setTop((int) (Double.parseDouble(row6_hotkeys)));
views.get("lblwwff_spotline_api_post_blocked").vw.setHeight((int) (0.12d * height));
((anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod)(views.get("lblwwff_spotline_api_post_blocked").vw)).setTextSize((float)(Double.parseDouble(font_multiplier)));
// The panel hangs directly below the comment edit, reading that edit's current geometry, so it
// must come after that edit is placed. It is 0.01 × width narrower than the edit and 0.2 × height
// tall. With height 1000 it spans 320 to 520, across rows 5 and 6.
views.get("pnlwwff_spotline_api_post_comments").vw.setWidth((int) (views.get("edtwwff_spotline_api_postcomment").vw.getWidth() - 0.01d * width));
views.get("pnlwwff_spotline_api_post_comments").vw.setLeft(views.get("edtwwff_spotline_api_postcomment").vw.getLeft());
views.get("pnlwwff_spotline_api_post_comments").vw.setTop((int) (views.get("edtwwff_spotline_api_postcomment").vw.getTop() + views.get("edtwwff_spotline_api_postcomment").vw.getHeight()));
views.get("pnlwwff_spotline_api_post_comments").vw.setHeight((int) (0.2d * height));
// The list takes the same spot as the panel but keeps the full width of the comment edit.
views.get("listviewwwff_spotline_api_post_spot_comments").vw.setWidth(views.get("edtwwff_spotline_api_postcomment").vw.getWidth());
views.get("listviewwwff_spotline_api_post_spot_comments").vw.setLeft(views.get("edtwwff_spotline_api_postcomment").vw.getLeft());
views.get("listviewwwff_spotline_api_post_spot_comments").vw.setTop((int) (views.get("edtwwff_spotline_api_postcomment").vw.getTop() + views.get("edtwwff_spotline_api_postcomment").vw.getHeight()));
views.get("listviewwwff_spotline_api_post_spot_comments").vw.setHeight((int) (0.2d * height));
// BA.parseBoolean("false") yields false, so the list starts hidden while the panel keeps whatever
// visibility it already had.
views.get("listviewwwff_spotline_api_post_spot_comments").vw.setVisible(BA.parseBoolean("false"));
}
}
