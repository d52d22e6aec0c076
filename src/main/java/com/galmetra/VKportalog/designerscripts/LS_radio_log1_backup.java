/*
 * Sizes, places and sets text sizes for one screen's views from the current width, height and
 * scale, using the B4A LayoutBuilder library. LS_general first scales the whole map with
 * LayoutBuilder.scaleAll. It then overrides chosen views with explicit frames given as fractions
 * of width and height, so these later setters replace the scaled values for those views. The text
 * size and every row offset are computed once at the top, stored as strings and parsed back to
 * double wherever they are used. Views are looked up by lower-case name, and no state outlives the
 * call.
 */
package com.galmetra.VKportalog.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

/**
 * Holds one static layout method and declares no fields, so a call affects only the views handed
 * to it.
 */
public class LS_radio_log1_backup {
/**
 * width and height are the target size, and scale multiplies the 320 by 480 reference that ratio
 * is measured against. Each views.get result is dereferenced at once, so a name missing from the
 * map returns null and throws a NullPointerException at that line. Views handled earlier in the
 * method have already been changed by then. The statements run top to bottom, and each view's
 * setters operate on that view alone.
 */
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
// The rate is set twice in a row. The second value, 1.0, is the one in place when scaleAll runs on
// the next line.
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.setScaleRate(1.0);
// scaleAll runs before every explicit setter below. A view that later gets a width, left, top or
// height keeps those values rather than the scaled ones. Views that only get a text size, or are
// only hidden, keep the frame scaleAll gave them.
LayoutBuilder.scaleAll(views);
// screen size relative to a 320x480 base layout
String ratio = BA.NumberToString((1.0 * width+ 1.0 * height)/(320.0 * scale + 480.0 * scale)-1);
// ratio is parsed back from its string here. For a 720 by 1280 screen at scale 2, ratio is
// (720+1280)/(640+960)-1 = 0.25, which gives for_buttons 1.05. At exactly the reference size ratio
// is 0, which gives 1.0.
String for_buttons = BA.NumberToString(1.0 +(0.2 * Double.parseDouble(ratio)));
// Every text size set below comes from for_labels, and only lblwritelog multiplies it, by 1.5. It
// is 11 at the reference size and 11+12*0.25 = 14 for the 720 by 1280, scale 2 example. A screen
// smaller than the reference makes ratio negative and shrinks the size: ratio -0.5 gives 11-6 = 5.
String for_labels = BA.NumberToString(11.0+(12 * Double.parseDouble(ratio)));
// Same pattern with a smaller slope. for_textboxes is 10 at the reference size and 10+9*0.25 =
// 12.25 in the 720 by 1280 example.
String for_textboxes = BA.NumberToString(10.0+(9 * Double.parseDouble(ratio)));

// Evaluates the same expression as ratio on the same inputs, so ratio1 always holds the same
// string as ratio. for_buttons1 on the next line therefore equals for_buttons.
String ratio1 = BA.NumberToString((1.0 * width+ 1.0 * height)/(320.0 * scale + 480.0 * scale)-1);
String for_buttons1 = BA.NumberToString(1.0 +(0.2 * Double.parseDouble(ratio1)));

// Row heights and tops are fractions of height, kept as strings and parsed back with
// Double.parseDouble at each use. vertical_row_1 and vertical_row_2 are both 0.07 of height, so
// labels and edit fields built from either one end up equally tall. At a height of 1280 that is
// 89.6, which the (int) casts below truncate to 89.
String vertical_row_2 = BA.NumberToString((0.07 * height));
String vertical_row_1 = BA.NumberToString((0.07 * height));
String vertical_row_3 = BA.NumberToString((0.05 * height));
String vertical_row_4 = BA.NumberToString((0.04 * height));
// vertical_row_8, 0.28 of height (358 at 1280 after truncation), is the shared top of the wwff,
// vkshireref, lat, lon, pota, llota, illw, hema and siota groups. All of those groups therefore
// sit on the same horizontal line.
String vertical_row_8 = BA.NumberToString((0.28 * height));
// The pileup rows lie at 0.032, 0.086, 0.140, about 0.194, 0.248 and 0.305 of height. Consecutive
// tops step by 0.054 of height until the last step, which is 0.057. At a height of 1280 they
// truncate to 40, 110, 179, 248, 317 and 390. Several main-form rows below reuse these same tops.
String pileup_title_row = BA.NumberToString((0.032 * height));
String pileup_hiscall1_row = BA.NumberToString((0.086 * height));
String pileup_hiscall2_row = BA.NumberToString((0.140 * height));
String pileup_hiscall3_row = BA.NumberToString((0.19399999999999998 * height));
String pileup_hiscall4_row = BA.NumberToString((0.248 * height));
String pileup_hiscall5_row = BA.NumberToString((0.305 * height));
// pileup_back_clear_row, 0.371 of height, is used only once: as the bottom edge of
// lblpileupbackground, where it is subtracted to get a height, never as a top.
String pileup_back_clear_row = BA.NumberToString((0.371 * height));


((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblpostqsoentryinfo").vw)).setTextSize((float) Double.parseDouble(for_labels));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblutctime").vw)).setTextSize((float) Double.parseDouble(for_labels));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblsotaref").vw)).setTextSize((float) Double.parseDouble(for_labels));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblwwff").vw)).setTextSize((float) Double.parseDouble(for_labels));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblmyrefs").vw)).setTextSize((float) Double.parseDouble(for_labels));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblmyrefs_1").vw)).setTextSize((float) Double.parseDouble(for_labels));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblmyrefs_2").vw)).setTextSize((float) Double.parseDouble(for_labels));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblmyrefs_3").vw)).setTextSize((float) Double.parseDouble(for_labels));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblmyrefs_4").vw)).setTextSize((float) Double.parseDouble(for_labels));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblmyrefs_5").vw)).setTextSize((float) Double.parseDouble(for_labels));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblmyrefs_6").vw)).setTextSize((float) Double.parseDouble(for_labels));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("lbllocator").vw)).setTextSize((float) Double.parseDouble(for_labels));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblcall").vw)).setTextSize((float) Double.parseDouble(for_labels));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblcallhighlight").vw)).setTextSize((float) Double.parseDouble(for_labels));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("edthiscallsign").vw)).setTextSize((float) Double.parseDouble(for_labels));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblwherearewe").vw)).setTextSize((float) Double.parseDouble(for_labels));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblslash").vw)).setTextSize((float) Double.parseDouble(for_labels));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblslashp").vw)).setTextSize((float) Double.parseDouble(for_labels));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblslashm").vw)).setTextSize((float) Double.parseDouble(for_labels));

views.get("lblsent").vw.setWidth((int)(0.2 * width));
views.get("lblsent").vw.setLeft((int)(0.0 * width));
views.get("lblsent").vw.setTop((int)Double.parseDouble(pileup_hiscall1_row));
views.get("lblsent").vw.setHeight((int)Double.parseDouble(vertical_row_2));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblsent").vw)).setTextSize((float) Double.parseDouble(for_labels));
// edtsent starts at 0.15 of width, inside lblsent's 0 to 0.2 span. The label's left part stays
// uncovered for its text.
views.get("edtsent").vw.setWidth((int)(0.18 * width));
views.get("edtsent").vw.setLeft((int)(0.15 * width));
views.get("edtsent").vw.setTop((int)Double.parseDouble(pileup_hiscall1_row));
views.get("edtsent").vw.setHeight((int)Double.parseDouble(vertical_row_1));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("edtsent").vw)).setTextSize((float) Double.parseDouble(for_labels));
// lblreceived starts at 0.40 of width, and its field edtreceived at 0.56. The field's right edge
// is 0.56+0.18 = 0.74 of width, the same right edge the name, city, frequency and power fields end
// on.
views.get("lblreceived").vw.setWidth((int)(0.2 * width));
views.get("lblreceived").vw.setLeft((int)(0.40 * width));
views.get("lblreceived").vw.setTop((int)Double.parseDouble(pileup_hiscall1_row));
views.get("lblreceived").vw.setHeight((int)Double.parseDouble(vertical_row_2));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblreceived").vw)).setTextSize((float) Double.parseDouble(for_labels));
views.get("edtreceived").vw.setWidth((int)(0.18 * width));
views.get("edtreceived").vw.setLeft((int)(0.56 * width));
views.get("edtreceived").vw.setTop((int)Double.parseDouble(pileup_hiscall1_row));
views.get("edtreceived").vw.setHeight((int)Double.parseDouble(vertical_row_1));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("edtreceived").vw)).setTextSize((float) Double.parseDouble(for_labels));
// edtserialsent and edtserialrcvd are both 0.12 of width wide and share the first pileup row. They
// sit at 0.24 and 0.61, near the sent and received fields. Statement order between different views
// does not affect placement; only these fractions do.
views.get("edtserialsent").vw.setWidth((int)(0.12 * width));
views.get("edtserialsent").vw.setLeft((int)(0.24 * width));
views.get("edtserialsent").vw.setTop((int)Double.parseDouble(pileup_hiscall1_row));
views.get("edtserialsent").vw.setHeight((int)Double.parseDouble(vertical_row_1));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("edtserialsent").vw)).setTextSize((float) Double.parseDouble(for_labels));
views.get("edtserialrcvd").vw.setWidth((int)(0.12 * width));
views.get("edtserialrcvd").vw.setLeft((int)(0.61 * width));
views.get("edtserialrcvd").vw.setTop((int)Double.parseDouble(pileup_hiscall1_row));
views.get("edtserialrcvd").vw.setHeight((int)Double.parseDouble(vertical_row_1));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("edtserialrcvd").vw)).setTextSize((float) Double.parseDouble(for_labels));
// The name row sits on pileup_hiscall2_row. The label spans 0 to 0.6 of width, and edtname runs
// from 0.15 to 0.15+0.59 = 0.74. At 720 by 1280 the field is 424 wide with a top of 179.
views.get("lblname").vw.setWidth((int)(0.6 * width));
views.get("lblname").vw.setLeft((int)(0.0 * width));
views.get("lblname").vw.setTop((int)Double.parseDouble(pileup_hiscall2_row));
views.get("lblname").vw.setHeight((int)Double.parseDouble(vertical_row_2));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblname").vw)).setTextSize((float) Double.parseDouble(for_labels));
views.get("edtname").vw.setWidth((int)(0.59 * width));
views.get("edtname").vw.setLeft((int)(0.15 * width));
views.get("edtname").vw.setTop((int)Double.parseDouble(pileup_hiscall2_row));
views.get("edtname").vw.setHeight((int)Double.parseDouble(vertical_row_1));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("edtname").vw)).setTextSize((float) Double.parseDouble(for_labels));
// The city row repeats the name row's shape on pileup_hiscall3_row: the label spans 0 to 0.6 and
// the field 0.15 to 0.74 of width.
views.get("lblcity").vw.setWidth((int)(0.6 * width));
views.get("lblcity").vw.setLeft((int)(0.0 * width));
views.get("lblcity").vw.setTop((int)Double.parseDouble(pileup_hiscall3_row));
views.get("lblcity").vw.setHeight((int)Double.parseDouble(vertical_row_2));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblcity").vw)).setTextSize((float) Double.parseDouble(for_labels));
views.get("edtcity").vw.setWidth((int)(0.59 * width));
views.get("edtcity").vw.setLeft((int)(0.15 * width));
views.get("edtcity").vw.setTop((int)Double.parseDouble(pileup_hiscall3_row));
views.get("edtcity").vw.setHeight((int)Double.parseDouble(vertical_row_1));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("edtcity").vw)).setTextSize((float) Double.parseDouble(for_labels));

// The his_sota group also uses pileup_hiscall3_row, so it shares the city row's band. Its pieces
// run left to right: label at 0, prefix field 0.21 to 0.33, slash label from 0.33, region field
// 0.36 to 0.46, dash label from 0.47, and number field 0.50 to 0.62 of width.
views.get("lblhis_sota_prefix").vw.setWidth((int)(0.6 * width));
views.get("lblhis_sota_prefix").vw.setLeft((int)(0.0 * width));
views.get("lblhis_sota_prefix").vw.setTop((int)Double.parseDouble(pileup_hiscall3_row));
views.get("lblhis_sota_prefix").vw.setHeight((int)Double.parseDouble(vertical_row_2));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblhis_sota_prefix").vw)).setTextSize((float) Double.parseDouble(for_labels));
// The prefix field ends at 0.21+0.12 = 0.33 of width. That is exactly where lblhis_sota_slash
// begins, so the slash follows the prefix with no gap.
views.get("edthissotaprefix").vw.setWidth((int)(0.12 * width));
views.get("edthissotaprefix").vw.setLeft((int)(0.21 * width));
views.get("edthissotaprefix").vw.setTop((int)Double.parseDouble(pileup_hiscall3_row));
views.get("edthissotaprefix").vw.setHeight((int)Double.parseDouble(vertical_row_1));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("edthissotaprefix").vw)).setTextSize((float) Double.parseDouble(for_labels));
views.get("edthissotaregion").vw.setWidth((int)(0.10 * width));
views.get("edthissotaregion").vw.setLeft((int)(0.36 * width));
views.get("edthissotaregion").vw.setTop((int)Double.parseDouble(pileup_hiscall3_row));
views.get("edthissotaregion").vw.setHeight((int)Double.parseDouble(vertical_row_1));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("edthissotaregion").vw)).setTextSize((float) Double.parseDouble(for_labels));
views.get("lblhis_sota_slash").vw.setWidth((int)(0.6 * width));
views.get("lblhis_sota_slash").vw.setLeft((int)(0.33 * width));
views.get("lblhis_sota_slash").vw.setTop((int)Double.parseDouble(pileup_hiscall3_row));
views.get("lblhis_sota_slash").vw.setHeight((int)Double.parseDouble(vertical_row_2));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblhis_sota_slash").vw)).setTextSize((float) Double.parseDouble(for_labels));
// The dash label's left, 0.47 of width, sits 0.01 after the region field's right edge. The number
// field follows at 0.50.
views.get("lblhis_sota_dash").vw.setWidth((int)(0.6 * width));
views.get("lblhis_sota_dash").vw.setLeft((int)(0.47 * width));
views.get("lblhis_sota_dash").vw.setTop((int)Double.parseDouble(pileup_hiscall3_row));
views.get("lblhis_sota_dash").vw.setHeight((int)Double.parseDouble(vertical_row_2));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblhis_sota_dash").vw)).setTextSize((float) Double.parseDouble(for_labels));
// The number field spans 0.50 to 0.62 of width, the last element of the his_sota group on this
// row.
views.get("edthissotanumber").vw.setWidth((int)(0.12 * width));
views.get("edthissotanumber").vw.setLeft((int)(0.50 * width));
views.get("edthissotanumber").vw.setTop((int)Double.parseDouble(pileup_hiscall3_row));
views.get("edthissotanumber").vw.setHeight((int)Double.parseDouble(vertical_row_1));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("edthissotanumber").vw)).setTextSize((float) Double.parseDouble(for_labels));


// The wwff group sits at vertical_row_8, 0.28 of height. The label spans 0 to 0.6 of width, the
// region field 0.21 to 0.34, the dash label starts at 0.34, and the number field spans 0.37 to
// 0.53.
views.get("lblhiswwffref").vw.setWidth((int)(0.6 * width));
views.get("lblhiswwffref").vw.setLeft((int)(0.0 * width));
views.get("lblhiswwffref").vw.setTop((int)Double.parseDouble(vertical_row_8));
views.get("lblhiswwffref").vw.setHeight((int)Double.parseDouble(vertical_row_2));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblhiswwffref").vw)).setTextSize((float) Double.parseDouble(for_labels));
// The region field ends at 0.21+0.13 = 0.34 of width, where lblhiswwffdash begins.
views.get("edthiswwffregion").vw.setWidth((int)(0.13 * width));
views.get("edthiswwffregion").vw.setLeft((int)(0.21 * width));
views.get("edthiswwffregion").vw.setTop((int)Double.parseDouble(vertical_row_8));
views.get("edthiswwffregion").vw.setHeight((int)Double.parseDouble(vertical_row_1));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("edthiswwffregion").vw)).setTextSize((float) Double.parseDouble(for_labels));
views.get("lblhiswwffdash").vw.setWidth((int)(0.6 * width));
views.get("lblhiswwffdash").vw.setLeft((int)(0.34 * width));
views.get("lblhiswwffdash").vw.setTop((int)Double.parseDouble(vertical_row_8));
views.get("lblhiswwffdash").vw.setHeight((int)Double.parseDouble(vertical_row_2));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblhiswwffdash").vw)).setTextSize((float) Double.parseDouble(for_labels));
// edthiswwffnumber, 0.37 to 0.53 of width, sets the frame that the vkshireref, lat, lon, pota,
// llota and illw edit fields below all copy.
views.get("edthiswwffnumber").vw.setWidth((int)(0.16 * width));
views.get("edthiswwffnumber").vw.setLeft((int)(0.37 * width));
views.get("edthiswwffnumber").vw.setTop((int)Double.parseDouble(vertical_row_8));
views.get("edthiswwffnumber").vw.setHeight((int)Double.parseDouble(vertical_row_1));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("edthiswwffnumber").vw)).setTextSize((float) Double.parseDouble(for_labels));


// The vkshireref pair uses the same top and lefts as lblhiswwffdash and edthiswwffnumber: label at
// 0.34, field 0.37 to 0.53 of width, at vertical_row_8. It therefore occupies the same rectangle
// on screen. The label's height comes from vertical_row_1, which is the same 0.07 of height as
// vertical_row_2.
views.get("lblhis_vkshireref").vw.setWidth((int)(0.6 * width));
views.get("lblhis_vkshireref").vw.setLeft((int)(0.34 * width));
views.get("lblhis_vkshireref").vw.setTop((int)Double.parseDouble(vertical_row_8));
views.get("lblhis_vkshireref").vw.setHeight((int)Double.parseDouble(vertical_row_1));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblhis_vkshireref").vw)).setTextSize((float) Double.parseDouble(for_labels));
views.get("edthis_vkshireref").vw.setWidth((int)(0.16 * width));
views.get("edthis_vkshireref").vw.setLeft((int)(0.37 * width));
views.get("edthis_vkshireref").vw.setTop((int)Double.parseDouble(vertical_row_8));
views.get("edthis_vkshireref").vw.setHeight((int)Double.parseDouble(vertical_row_1));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("edthis_vkshireref").vw)).setTextSize((float) Double.parseDouble(for_labels));

((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblhisgridsquare").vw)).setTextSize((float) Double.parseDouble(for_labels));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("edthisgridsquare").vw)).setTextSize((float) Double.parseDouble(for_labels));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblgriddistance").vw)).setTextSize((float) Double.parseDouble(for_labels));

((LayoutBuilder.DesignerTextSizeMethod)(views.get("lbl_latlon_distance").vw)).setTextSize((float) Double.parseDouble(for_labels));

((LayoutBuilder.DesignerTextSizeMethod)(views.get("lbl_latlon_bearing").vw)).setTextSize((float) Double.parseDouble(for_labels));


// The lat pair repeats the vkshireref frame exactly: label at 0.34 and 0.6 of width wide, field at
// 0.37 and 0.16 wide, top vertical_row_8. At 720 by 1280 the field is at left 266 and top 358, 115
// wide and 89 tall.
views.get("lbl_his_lat").vw.setWidth((int)(0.6 * width));
views.get("lbl_his_lat").vw.setLeft((int)(0.34 * width));
views.get("lbl_his_lat").vw.setTop((int)Double.parseDouble(vertical_row_8));
views.get("lbl_his_lat").vw.setHeight((int)Double.parseDouble(vertical_row_1));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("lbl_his_lat").vw)).setTextSize((float) Double.parseDouble(for_labels));
views.get("edt_his_lat").vw.setWidth((int)(0.16 * width));
views.get("edt_his_lat").vw.setLeft((int)(0.37 * width));
views.get("edt_his_lat").vw.setTop((int)Double.parseDouble(vertical_row_8));
views.get("edt_his_lat").vw.setHeight((int)Double.parseDouble(vertical_row_1));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("edt_his_lat").vw)).setTextSize((float) Double.parseDouble(for_labels));

// The lon pair gets the identical frame again, so the lat and lon views share one rectangle.
views.get("lbl_his_lon").vw.setWidth((int)(0.6 * width));
views.get("lbl_his_lon").vw.setLeft((int)(0.34 * width));
views.get("lbl_his_lon").vw.setTop((int)Double.parseDouble(vertical_row_8));
views.get("lbl_his_lon").vw.setHeight((int)Double.parseDouble(vertical_row_1));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("lbl_his_lon").vw)).setTextSize((float) Double.parseDouble(for_labels));
views.get("edt_his_lon").vw.setWidth((int)(0.16 * width));
views.get("edt_his_lon").vw.setLeft((int)(0.37 * width));
views.get("edt_his_lon").vw.setTop((int)Double.parseDouble(vertical_row_8));
views.get("edt_his_lon").vw.setHeight((int)Double.parseDouble(vertical_row_1));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("edt_his_lon").vw)).setTextSize((float) Double.parseDouble(for_labels));
// The pota views take the same frame: ref label and dash label at 0.34, and suffix and prefix
// fields at 0.37 to 0.53 of width, all at vertical_row_8.
views.get("lbl_his_pota_ref").vw.setWidth((int)(0.6 * width));
views.get("lbl_his_pota_ref").vw.setLeft((int)(0.34 * width));
views.get("lbl_his_pota_ref").vw.setTop((int)Double.parseDouble(vertical_row_8));
views.get("lbl_his_pota_ref").vw.setHeight((int)Double.parseDouble(vertical_row_1));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("lbl_his_pota_ref").vw)).setTextSize((float) Double.parseDouble(for_labels));
views.get("edt_his_pota_suffix").vw.setWidth((int)(0.16 * width));
views.get("edt_his_pota_suffix").vw.setLeft((int)(0.37 * width));
views.get("edt_his_pota_suffix").vw.setTop((int)Double.parseDouble(vertical_row_8));
views.get("edt_his_pota_suffix").vw.setHeight((int)Double.parseDouble(vertical_row_1));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("edt_his_pota_suffix").vw)).setTextSize((float) Double.parseDouble(for_labels));
// lbl_his_pota_dash gets the same frame as lbl_his_pota_ref, and edt_his_pota_prefix on the next
// group the same as edt_his_pota_suffix. Each pair therefore overlaps exactly.
views.get("lbl_his_pota_dash").vw.setWidth((int)(0.6 * width));
views.get("lbl_his_pota_dash").vw.setLeft((int)(0.34 * width));
views.get("lbl_his_pota_dash").vw.setTop((int)Double.parseDouble(vertical_row_8));
views.get("lbl_his_pota_dash").vw.setHeight((int)Double.parseDouble(vertical_row_1));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("lbl_his_pota_dash").vw)).setTextSize((float) Double.parseDouble(for_labels));
views.get("edt_his_pota_prefix").vw.setWidth((int)(0.16 * width));
views.get("edt_his_pota_prefix").vw.setLeft((int)(0.37 * width));
views.get("edt_his_pota_prefix").vw.setTop((int)Double.parseDouble(vertical_row_8));
views.get("edt_his_pota_prefix").vw.setHeight((int)Double.parseDouble(vertical_row_1));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("edt_his_pota_prefix").vw)).setTextSize((float) Double.parseDouble(for_labels));


// The llota views follow the pota layout one for one: labels at 0.34, fields at 0.37 to 0.53 of
// width, top vertical_row_8, height 0.07 of height.
views.get("lbl_his_llota_ref").vw.setWidth((int)(0.6 * width));
views.get("lbl_his_llota_ref").vw.setLeft((int)(0.34 * width));
views.get("lbl_his_llota_ref").vw.setTop((int)Double.parseDouble(vertical_row_8));
views.get("lbl_his_llota_ref").vw.setHeight((int)Double.parseDouble(vertical_row_1));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("lbl_his_llota_ref").vw)).setTextSize((float) Double.parseDouble(for_labels));
views.get("edt_his_llota_suffix").vw.setWidth((int)(0.16 * width));
views.get("edt_his_llota_suffix").vw.setLeft((int)(0.37 * width));
views.get("edt_his_llota_suffix").vw.setTop((int)Double.parseDouble(vertical_row_8));
views.get("edt_his_llota_suffix").vw.setHeight((int)Double.parseDouble(vertical_row_1));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("edt_his_llota_suffix").vw)).setTextSize((float) Double.parseDouble(for_labels));
views.get("lbl_his_llota_dash").vw.setWidth((int)(0.6 * width));
views.get("lbl_his_llota_dash").vw.setLeft((int)(0.34 * width));
views.get("lbl_his_llota_dash").vw.setTop((int)Double.parseDouble(vertical_row_8));
views.get("lbl_his_llota_dash").vw.setHeight((int)Double.parseDouble(vertical_row_1));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("lbl_his_llota_dash").vw)).setTextSize((float) Double.parseDouble(for_labels));
views.get("edt_his_llota_prefix").vw.setWidth((int)(0.16 * width));
views.get("edt_his_llota_prefix").vw.setLeft((int)(0.37 * width));
views.get("edt_his_llota_prefix").vw.setTop((int)Double.parseDouble(vertical_row_8));
views.get("edt_his_llota_prefix").vw.setHeight((int)Double.parseDouble(vertical_row_1));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("edt_his_llota_prefix").vw)).setTextSize((float) Double.parseDouble(for_labels));

// The illw group has a ref label and two fields. All three repeat the shared frame at
// vertical_row_8.
views.get("lbl_his_illw_ref").vw.setWidth((int)(0.6 * width));
views.get("lbl_his_illw_ref").vw.setLeft((int)(0.34 * width));
views.get("lbl_his_illw_ref").vw.setTop((int)Double.parseDouble(vertical_row_8));
views.get("lbl_his_illw_ref").vw.setHeight((int)Double.parseDouble(vertical_row_1));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("lbl_his_illw_ref").vw)).setTextSize((float) Double.parseDouble(for_labels));
views.get("edt_his_illw_suffix").vw.setWidth((int)(0.16 * width));
views.get("edt_his_illw_suffix").vw.setLeft((int)(0.37 * width));
views.get("edt_his_illw_suffix").vw.setTop((int)Double.parseDouble(vertical_row_8));
views.get("edt_his_illw_suffix").vw.setHeight((int)Double.parseDouble(vertical_row_1));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("edt_his_illw_suffix").vw)).setTextSize((float) Double.parseDouble(for_labels));
// edt_his_illw_prefix receives exactly the same frame as edt_his_illw_suffix, so the two fields
// coincide.
views.get("edt_his_illw_prefix").vw.setWidth((int)(0.16 * width));
views.get("edt_his_illw_prefix").vw.setLeft((int)(0.37 * width));
views.get("edt_his_illw_prefix").vw.setTop((int)Double.parseDouble(vertical_row_8));
views.get("edt_his_illw_prefix").vw.setHeight((int)Double.parseDouble(vertical_row_1));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("edt_his_illw_prefix").vw)).setTextSize((float) Double.parseDouble(for_labels));



// The frequency row sits on pileup_hiscall4_row. lblfreq spans 0 to 0.74 of width, and edtfreq
// fills its right part, 0.46 to 0.74. At 720 wide that is left 331 and width 201.
views.get("lblfreq").vw.setWidth((int)(0.74 * width));
views.get("lblfreq").vw.setLeft((int)(0.0 * width));
views.get("lblfreq").vw.setTop((int)Double.parseDouble(pileup_hiscall4_row));
views.get("lblfreq").vw.setHeight((int)Double.parseDouble(vertical_row_2));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblfreq").vw)).setTextSize((float) Double.parseDouble(for_labels));
views.get("edtfreq").vw.setWidth((int)(0.28 * width));
views.get("edtfreq").vw.setLeft((int)(0.46 * width));
views.get("edtfreq").vw.setTop((int)Double.parseDouble(pileup_hiscall4_row));
views.get("edtfreq").vw.setHeight((int)Double.parseDouble(vertical_row_1));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("edtfreq").vw)).setTextSize((float) Double.parseDouble(for_labels));

// lblfreqhighlight copies edtfreq's left, width and top. Its height is 0.06 of height rather than
// 0.07, so at 1280 it is 76 tall against the field's 89 and covers only the field's upper part.
views.get("lblfreqhighlight").vw.setWidth((int)(0.28 * width));
views.get("lblfreqhighlight").vw.setLeft((int)(0.46 * width));
views.get("lblfreqhighlight").vw.setTop((int)Double.parseDouble(pileup_hiscall4_row));
views.get("lblfreqhighlight").vw.setHeight((int)(0.06 * height));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblfreqhighlight").vw)).setTextSize((float) Double.parseDouble(for_labels));


// The mode row sits on the last pileup top, pileup_hiscall5_row. lblmode spans 0 to 0.3 of width
// and edtmode 0.15 to 0.33.
views.get("lblmode").vw.setWidth((int)(0.3 * width));
views.get("lblmode").vw.setLeft((int)(0.0 * width));
views.get("lblmode").vw.setTop((int)Double.parseDouble(pileup_hiscall5_row));
views.get("lblmode").vw.setHeight((int)Double.parseDouble(vertical_row_2));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblmode").vw)).setTextSize((float) Double.parseDouble(for_labels));
views.get("edtmode").vw.setWidth((int)(0.18 * width));
views.get("edtmode").vw.setLeft((int)(0.15 * width));
views.get("edtmode").vw.setTop((int)Double.parseDouble(pileup_hiscall5_row));
views.get("edtmode").vw.setHeight((int)Double.parseDouble(vertical_row_1));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("edtmode").vw)).setTextSize((float) Double.parseDouble(for_labels));

// lblmodehighlight takes exactly edtmode's frame, including the 0.07 height. The frequency and
// power highlights, by contrast, are 0.06 of height tall.
views.get("lblmodehighlight").vw.setWidth((int)(0.18 * width));
views.get("lblmodehighlight").vw.setLeft((int)(0.15 * width));
views.get("lblmodehighlight").vw.setTop((int)Double.parseDouble(pileup_hiscall5_row));
views.get("lblmodehighlight").vw.setHeight((int)Double.parseDouble(vertical_row_1));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblmodehighlight").vw)).setTextSize((float) Double.parseDouble(for_labels));

// The power pair shares the mode row. The label spans 0.38 to 0.74 of width, and edtrfpower fills
// 0.55 to 0.74, ending on the same 0.74 edge as the other right-hand fields.
views.get("lblrfpower").vw.setWidth((int)(0.36 * width));
views.get("lblrfpower").vw.setLeft((int)(0.38 * width));
views.get("lblrfpower").vw.setTop((int)Double.parseDouble(pileup_hiscall5_row));
views.get("lblrfpower").vw.setHeight((int)Double.parseDouble(vertical_row_2));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblrfpower").vw)).setTextSize((float) Double.parseDouble(for_labels));
views.get("edtrfpower").vw.setWidth((int)(0.19 * width));
views.get("edtrfpower").vw.setLeft((int)(0.55 * width));
views.get("edtrfpower").vw.setTop((int)Double.parseDouble(pileup_hiscall5_row));
views.get("edtrfpower").vw.setHeight((int)Double.parseDouble(vertical_row_1));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("edtrfpower").vw)).setTextSize((float) Double.parseDouble(for_labels));
// lblpowerhighlight mirrors edtrfpower's left, width and top with a height of 0.06 of height, the
// same treatment as lblfreqhighlight.
views.get("lblpowerhighlight").vw.setWidth((int)(0.19 * width));
views.get("lblpowerhighlight").vw.setLeft((int)(0.55 * width));
views.get("lblpowerhighlight").vw.setTop((int)Double.parseDouble(pileup_hiscall5_row));
views.get("lblpowerhighlight").vw.setHeight((int)(0.06 * height));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblpowerhighlight").vw)).setTextSize((float) Double.parseDouble(for_labels));

((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblnotes").vw)).setTextSize((float) Double.parseDouble(for_labels));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("edtnotes").vw)).setTextSize((float) Double.parseDouble(for_labels));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblqslmsg").vw)).setTextSize((float) Double.parseDouble(for_labels));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("edtqslmsg").vw)).setTextSize((float) Double.parseDouble(for_labels));

// BA.parseBoolean("false") yields false, so lblmyradio and autocompleteedittext1_rig are hidden.
// Their frames are not set here, so they keep what scaleAll produced.
views.get("lblmyradio").vw.setVisible(BA.parseBoolean("false"));
views.get("autocompleteedittext1_rig").vw.setVisible(BA.parseBoolean("false"));

// Of the hema views, only the ref label gets a frame (0 to 0.6 of width at vertical_row_8). The
// dash, slash and three fields below get only a text size and keep their scaled frames.
views.get("lbl_his_hema_ref").vw.setWidth((int)(0.6 * width));
views.get("lbl_his_hema_ref").vw.setLeft((int)(0.0 * width));
views.get("lbl_his_hema_ref").vw.setTop((int)Double.parseDouble(vertical_row_8));
views.get("lbl_his_hema_ref").vw.setHeight((int)Double.parseDouble(vertical_row_2));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("lbl_his_hema_ref").vw)).setTextSize((float) Double.parseDouble(for_labels));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("lbl_his_hema_dash").vw)).setTextSize((float) Double.parseDouble(for_labels));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("lbl_his_hema_slash").vw)).setTextSize((float) Double.parseDouble(for_labels));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("edt_his_hema_region").vw)).setTextSize((float) Double.parseDouble(for_labels));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("edt_his_hema_prefix").vw)).setTextSize((float) Double.parseDouble(for_labels));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("edt_his_hema_number").vw)).setTextSize((float) Double.parseDouble(for_labels));

// The siota ref label is placed like the hema one: 0 to 0.6 of width at vertical_row_8. The
// remaining siota views only have their text size set.
views.get("lbl_his_siota_ref").vw.setWidth((int)(0.6 * width));
views.get("lbl_his_siota_ref").vw.setLeft((int)(0.0 * width));
views.get("lbl_his_siota_ref").vw.setTop((int)Double.parseDouble(vertical_row_8));
views.get("lbl_his_siota_ref").vw.setHeight((int)Double.parseDouble(vertical_row_2));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("lbl_his_siota_ref").vw)).setTextSize((float) Double.parseDouble(for_labels));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("lbl_his_siota_dash").vw)).setTextSize((float) Double.parseDouble(for_labels));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("lbl_his_siota_dash").vw)).setTextSize((float) Double.parseDouble(for_labels));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("edt_his_siota_suffix").vw)).setTextSize((float) Double.parseDouble(for_labels));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("edt_his_siota_prefix").vw)).setTextSize((float) Double.parseDouble(for_labels));

((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblhotkey1").vw)).setTextSize((float) Double.parseDouble(for_labels));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblhotkey2").vw)).setTextSize((float) Double.parseDouble(for_labels));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblhotkey3").vw)).setTextSize((float) Double.parseDouble(for_labels));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblhotkey4").vw)).setTextSize((float) Double.parseDouble(for_labels));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblhotkey5").vw)).setTextSize((float) Double.parseDouble(for_labels));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblhotkey6").vw)).setTextSize((float) Double.parseDouble(for_labels));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblhotkey7").vw)).setTextSize((float) Double.parseDouble(for_labels));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblhotkey8").vw)).setTextSize((float) Double.parseDouble(for_labels));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblhotkey9").vw)).setTextSize((float) Double.parseDouble(for_labels));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblhotkey0").vw)).setTextSize((float) Double.parseDouble(for_labels));

((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblhotkeyvk1").vw)).setTextSize((float) Double.parseDouble(for_labels));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblhotkeyvk2").vw)).setTextSize((float) Double.parseDouble(for_labels));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblhotkeyvk3").vw)).setTextSize((float) Double.parseDouble(for_labels));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblhotkeyvk4").vw)).setTextSize((float) Double.parseDouble(for_labels));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblhotkeyvk5").vw)).setTextSize((float) Double.parseDouble(for_labels));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblhotkeyvk6").vw)).setTextSize((float) Double.parseDouble(for_labels));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblhotkeyvk7").vw)).setTextSize((float) Double.parseDouble(for_labels));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblhotkeyvk8").vw)).setTextSize((float) Double.parseDouble(for_labels));

((LayoutBuilder.DesignerTextSizeMethod)(views.get("rb_his_lat_n").vw)).setTextSize((float) Double.parseDouble(for_labels));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("rb_his_lat_s").vw)).setTextSize((float) Double.parseDouble(for_labels));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("rb_his_lon_e").vw)).setTextSize((float) Double.parseDouble(for_labels));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("rb_his_lon_w").vw)).setTextSize((float) Double.parseDouble(for_labels));

// lbltest spans the full width at 0.55 of height, further down than any row above. At 1280 its top
// is 704 and its height is 89.
views.get("lbltest").vw.setWidth((int)(1.0 * width));
views.get("lbltest").vw.setLeft((int)(0.0 * width));
views.get("lbltest").vw.setTop((int)(0.55 * height));
views.get("lbltest").vw.setHeight((int)Double.parseDouble(vertical_row_2));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("lbltest").vw)).setTextSize((float) Double.parseDouble(for_labels));

((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblpileup").vw)).setTextSize((float) Double.parseDouble(for_labels));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblclearhisdata").vw)).setTextSize((float) Double.parseDouble(for_labels));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblwritelog").vw)).setTextSize((float) (1.5*Double.parseDouble(for_labels)));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblqsosummary").vw)).setTextSize((float) (Double.parseDouble(for_labels)));

// lblpileupbackground spans the full width (1.0 minus 0.0 of width). It runs from 0.045 of height
// down to pileup_back_clear_row, so its height is 0.371-0.045 = 0.326 of height. At 1280 that is a
// top of 57 and a height of 417. It gets no text size.
views.get("lblpileupbackground").vw.setLeft((int)(0.0 * width));
views.get("lblpileupbackground").vw.setWidth((int)(1.0 * width-0.0 * width));
views.get("lblpileupbackground").vw.setTop((int)(0.045 * height));
views.get("lblpileupbackground").vw.setHeight((int)(Double.parseDouble(pileup_back_clear_row) - 0.045 * height));

// The six edtpileuphiscall fields all span 0.15 to 0.45 of width. Field 1 sits on
// pileup_title_row, field 2 on pileup_hiscall1_row, and so on to field 6 on pileup_hiscall5_row,
// so each field number runs one ahead of its row name.
views.get("edtpileuphiscall1").vw.setWidth((int)(0.3 * width));
views.get("edtpileuphiscall1").vw.setLeft((int)(0.15 * width));
views.get("edtpileuphiscall1").vw.setTop((int)Double.parseDouble(pileup_title_row));
views.get("edtpileuphiscall1").vw.setHeight((int)Double.parseDouble(vertical_row_1));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("edtpileuphiscall1").vw)).setTextSize((float) Double.parseDouble(for_labels));

// Field 2 on pileup_hiscall1_row: top 110 at a height of 1280.
views.get("edtpileuphiscall2").vw.setWidth((int)(0.3 * width));
views.get("edtpileuphiscall2").vw.setLeft((int)(0.15 * width));
views.get("edtpileuphiscall2").vw.setTop((int)Double.parseDouble(pileup_hiscall1_row));
views.get("edtpileuphiscall2").vw.setHeight((int)Double.parseDouble(vertical_row_1));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("edtpileuphiscall2").vw)).setTextSize((float) Double.parseDouble(for_labels));

views.get("edtpileuphiscall3").vw.setWidth((int)(0.3 * width));
views.get("edtpileuphiscall3").vw.setLeft((int)(0.15 * width));
views.get("edtpileuphiscall3").vw.setTop((int)Double.parseDouble(pileup_hiscall2_row));
views.get("edtpileuphiscall3").vw.setHeight((int)Double.parseDouble(vertical_row_1));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("edtpileuphiscall3").vw)).setTextSize((float) Double.parseDouble(for_labels));

// Field 4 on pileup_hiscall3_row: top 248 at a height of 1280, with the same 0.3 of width span as
// the others.
views.get("edtpileuphiscall4").vw.setWidth((int)(0.3 * width));
views.get("edtpileuphiscall4").vw.setLeft((int)(0.15 * width));
views.get("edtpileuphiscall4").vw.setTop((int)Double.parseDouble(pileup_hiscall3_row));
views.get("edtpileuphiscall4").vw.setHeight((int)Double.parseDouble(vertical_row_1));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("edtpileuphiscall4").vw)).setTextSize((float) Double.parseDouble(for_labels));

views.get("edtpileuphiscall5").vw.setWidth((int)(0.3 * width));
views.get("edtpileuphiscall5").vw.setLeft((int)(0.15 * width));
views.get("edtpileuphiscall5").vw.setTop((int)Double.parseDouble(pileup_hiscall4_row));
views.get("edtpileuphiscall5").vw.setHeight((int)Double.parseDouble(vertical_row_1));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("edtpileuphiscall5").vw)).setTextSize((float) Double.parseDouble(for_labels));

// Field 6 takes the last pileup row, 0.305 of height. That is the same top the mode and power rows
// use on the main form.
views.get("edtpileuphiscall6").vw.setWidth((int)(0.3 * width));
views.get("edtpileuphiscall6").vw.setLeft((int)(0.15 * width));
views.get("edtpileuphiscall6").vw.setTop((int)Double.parseDouble(pileup_hiscall5_row));
views.get("edtpileuphiscall6").vw.setHeight((int)Double.parseDouble(vertical_row_1));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("edtpileuphiscall6").vw)).setTextSize((float) Double.parseDouble(for_labels));

// The six lblpileupcall labels span 0 to 0.45 of width on the same six rows as the fields. Each
// field therefore covers its label's right part, from 0.15 onward, leaving the first 0.15 of width
// for the label's text.
views.get("lblpileupcall1").vw.setWidth((int)(0.45 * width));
views.get("lblpileupcall1").vw.setLeft((int)(0.0 * width));
views.get("lblpileupcall1").vw.setTop((int)Double.parseDouble(pileup_title_row));
views.get("lblpileupcall1").vw.setHeight((int)Double.parseDouble(vertical_row_1));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblpileupcall1").vw)).setTextSize((float) Double.parseDouble(for_labels));
views.get("lblpileupcall2").vw.setWidth((int)(0.45 * width));
views.get("lblpileupcall2").vw.setLeft((int)(0.0 * width));
views.get("lblpileupcall2").vw.setTop((int)Double.parseDouble(pileup_hiscall1_row));
views.get("lblpileupcall2").vw.setHeight((int)Double.parseDouble(vertical_row_1));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblpileupcall2").vw)).setTextSize((float) Double.parseDouble(for_labels));
views.get("lblpileupcall3").vw.setWidth((int)(0.45 * width));
views.get("lblpileupcall3").vw.setLeft((int)(0.0 * width));
views.get("lblpileupcall3").vw.setTop((int)Double.parseDouble(pileup_hiscall2_row));
views.get("lblpileupcall3").vw.setHeight((int)Double.parseDouble(vertical_row_1));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblpileupcall3").vw)).setTextSize((float) Double.parseDouble(for_labels));
views.get("lblpileupcall4").vw.setWidth((int)(0.45 * width));
views.get("lblpileupcall4").vw.setLeft((int)(0.0 * width));
views.get("lblpileupcall4").vw.setTop((int)Double.parseDouble(pileup_hiscall3_row));
views.get("lblpileupcall4").vw.setHeight((int)Double.parseDouble(vertical_row_1));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblpileupcall4").vw)).setTextSize((float) Double.parseDouble(for_labels));
views.get("lblpileupcall5").vw.setWidth((int)(0.45 * width));
views.get("lblpileupcall5").vw.setLeft((int)(0.0 * width));
views.get("lblpileupcall5").vw.setTop((int)Double.parseDouble(pileup_hiscall4_row));
views.get("lblpileupcall5").vw.setHeight((int)Double.parseDouble(vertical_row_1));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblpileupcall5").vw)).setTextSize((float) Double.parseDouble(for_labels));
// Label 6 pairs with edtpileuphiscall6 on pileup_hiscall5_row.
views.get("lblpileupcall6").vw.setWidth((int)(0.45 * width));
views.get("lblpileupcall6").vw.setLeft((int)(0.0 * width));
views.get("lblpileupcall6").vw.setTop((int)Double.parseDouble(pileup_hiscall5_row));
views.get("lblpileupcall6").vw.setHeight((int)Double.parseDouble(vertical_row_1));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblpileupcall6").vw)).setTextSize((float) Double.parseDouble(for_labels));

// Each pileup row also carries slash, slashp, slashm and use labels. Their lefts are 0.47, 0.57,
// 0.67 and 0.77 of width, with widths 0.08, 0.08, 0.08 and 0.22, leaving gaps of 0.02 and ending
// at 0.99. Their top is the row plus 0.01 of height and their height is 0.07-0.02 = 0.05 of
// height, which insets them 0.01 above and below the row band. At 1280 this title-row set has a
// top of 53 and a height of about 64 before truncation.
views.get("lblpileupslash1").vw.setWidth((int)(0.08 * width));
views.get("lblpileupslash1").vw.setLeft((int)(0.47 * width));
views.get("lblpileupslash1").vw.setTop((int)(Double.parseDouble(pileup_title_row)+(0.01*height)));
views.get("lblpileupslash1").vw.setHeight((int)(Double.parseDouble(vertical_row_2)-(0.02*height)));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblpileupslash1").vw)).setTextSize((float) Double.parseDouble(for_labels));
// slashp1 starts 0.02 of width after slash1 ends (0.47+0.08 = 0.55).
views.get("lblpileupslashp1").vw.setWidth((int)(0.08 * width));
views.get("lblpileupslashp1").vw.setLeft((int)(0.57 * width));
views.get("lblpileupslashp1").vw.setTop((int)(Double.parseDouble(pileup_title_row)+(0.01*height)));
views.get("lblpileupslashp1").vw.setHeight((int)(Double.parseDouble(vertical_row_2)-(0.02*height)));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblpileupslashp1").vw)).setTextSize((float) Double.parseDouble(for_labels));
views.get("lblpileupslashm1").vw.setWidth((int)(0.08 * width));
views.get("lblpileupslashm1").vw.setLeft((int)(0.67 * width));
views.get("lblpileupslashm1").vw.setTop((int)(Double.parseDouble(pileup_title_row)+(0.01*height)));
views.get("lblpileupslashm1").vw.setHeight((int)(Double.parseDouble(vertical_row_2)-(0.02*height)));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblpileupslashm1").vw)).setTextSize((float) Double.parseDouble(for_labels));
// use1 is the widest of the four, 0.22 of width, and ends at 0.77+0.22 = 0.99 of width.
views.get("lblpileupuse1").vw.setWidth((int)(0.22 * width));
views.get("lblpileupuse1").vw.setLeft((int)(0.77 * width));
views.get("lblpileupuse1").vw.setTop((int)(Double.parseDouble(pileup_title_row)+(0.01*height)));
views.get("lblpileupuse1").vw.setHeight((int)(Double.parseDouble(vertical_row_2)-(0.02*height)));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblpileupuse1").vw)).setTextSize((float) Double.parseDouble(for_labels));

// The second set repeats the same columns and inset on pileup_hiscall1_row. At 1280 its top is
// about 110.08+12.8 = 122.88, truncated to 122.
views.get("lblpileupslash2").vw.setWidth((int)(0.08 * width));
views.get("lblpileupslash2").vw.setLeft((int)(0.47 * width));
views.get("lblpileupslash2").vw.setTop((int)(Double.parseDouble(pileup_hiscall1_row)+(0.01*height)));
views.get("lblpileupslash2").vw.setHeight((int)(Double.parseDouble(vertical_row_2)-(0.02*height)));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblpileupslash2").vw)).setTextSize((float) Double.parseDouble(for_labels));
views.get("lblpileupslashp2").vw.setWidth((int)(0.08 * width));
views.get("lblpileupslashp2").vw.setLeft((int)(0.57 * width));
views.get("lblpileupslashp2").vw.setTop((int)(Double.parseDouble(pileup_hiscall1_row)+(0.01*height)));
views.get("lblpileupslashp2").vw.setHeight((int)(Double.parseDouble(vertical_row_2)-(0.02*height)));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblpileupslashp2").vw)).setTextSize((float) Double.parseDouble(for_labels));
views.get("lblpileupslashm2").vw.setWidth((int)(0.08 * width));
views.get("lblpileupslashm2").vw.setLeft((int)(0.67 * width));
views.get("lblpileupslashm2").vw.setTop((int)(Double.parseDouble(pileup_hiscall1_row)+(0.01*height)));
views.get("lblpileupslashm2").vw.setHeight((int)(Double.parseDouble(vertical_row_2)-(0.02*height)));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblpileupslashm2").vw)).setTextSize((float) Double.parseDouble(for_labels));
views.get("lblpileupuse2").vw.setWidth((int)(0.22 * width));
views.get("lblpileupuse2").vw.setLeft((int)(0.77 * width));
views.get("lblpileupuse2").vw.setTop((int)(Double.parseDouble(pileup_hiscall1_row)+(0.01*height)));
views.get("lblpileupuse2").vw.setHeight((int)(Double.parseDouble(vertical_row_2)-(0.02*height)));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblpileupuse2").vw)).setTextSize((float) Double.parseDouble(for_labels));

// The third set sits on pileup_hiscall2_row with the same columns and the 0.01 of height inset.
views.get("lblpileupslash3").vw.setWidth((int)(0.08 * width));
views.get("lblpileupslash3").vw.setLeft((int)(0.47 * width));
views.get("lblpileupslash3").vw.setTop((int)(Double.parseDouble(pileup_hiscall2_row)+(0.01*height)));
views.get("lblpileupslash3").vw.setHeight((int)(Double.parseDouble(vertical_row_2)-(0.02*height)));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblpileupslash3").vw)).setTextSize((float) Double.parseDouble(for_labels));
views.get("lblpileupslashp3").vw.setWidth((int)(0.08 * width));
views.get("lblpileupslashp3").vw.setLeft((int)(0.57 * width));
views.get("lblpileupslashp3").vw.setTop((int)(Double.parseDouble(pileup_hiscall2_row)+(0.01*height)));
views.get("lblpileupslashp3").vw.setHeight((int)(Double.parseDouble(vertical_row_2)-(0.02*height)));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblpileupslashp3").vw)).setTextSize((float) Double.parseDouble(for_labels));
views.get("lblpileupslashm3").vw.setWidth((int)(0.08 * width));
views.get("lblpileupslashm3").vw.setLeft((int)(0.67 * width));
views.get("lblpileupslashm3").vw.setTop((int)(Double.parseDouble(pileup_hiscall2_row)+(0.01*height)));
views.get("lblpileupslashm3").vw.setHeight((int)(Double.parseDouble(vertical_row_2)-(0.02*height)));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblpileupslashm3").vw)).setTextSize((float) Double.parseDouble(for_labels));
views.get("lblpileupuse3").vw.setWidth((int)(0.22 * width));
views.get("lblpileupuse3").vw.setLeft((int)(0.77 * width));
views.get("lblpileupuse3").vw.setTop((int)(Double.parseDouble(pileup_hiscall2_row)+(0.01*height)));
views.get("lblpileupuse3").vw.setHeight((int)(Double.parseDouble(vertical_row_2)-(0.02*height)));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblpileupuse3").vw)).setTextSize((float) Double.parseDouble(for_labels));

// The fourth set sits on pileup_hiscall3_row, the one stored as 0.19399999999999998 of height.
views.get("lblpileupslash4").vw.setWidth((int)(0.08 * width));
views.get("lblpileupslash4").vw.setLeft((int)(0.47 * width));
views.get("lblpileupslash4").vw.setTop((int)(Double.parseDouble(pileup_hiscall3_row)+(0.01*height)));
views.get("lblpileupslash4").vw.setHeight((int)(Double.parseDouble(vertical_row_2)-(0.02*height)));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblpileupslash4").vw)).setTextSize((float) Double.parseDouble(for_labels));
views.get("lblpileupslashp4").vw.setWidth((int)(0.08 * width));
views.get("lblpileupslashp4").vw.setLeft((int)(0.57 * width));
views.get("lblpileupslashp4").vw.setTop((int)(Double.parseDouble(pileup_hiscall3_row)+(0.01*height)));
views.get("lblpileupslashp4").vw.setHeight((int)(Double.parseDouble(vertical_row_2)-(0.02*height)));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblpileupslashp4").vw)).setTextSize((float) Double.parseDouble(for_labels));
views.get("lblpileupslashm4").vw.setWidth((int)(0.08 * width));
views.get("lblpileupslashm4").vw.setLeft((int)(0.67 * width));
views.get("lblpileupslashm4").vw.setTop((int)(Double.parseDouble(pileup_hiscall3_row)+(0.01*height)));
views.get("lblpileupslashm4").vw.setHeight((int)(Double.parseDouble(vertical_row_2)-(0.02*height)));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblpileupslashm4").vw)).setTextSize((float) Double.parseDouble(for_labels));
views.get("lblpileupuse4").vw.setWidth((int)(0.22 * width));
views.get("lblpileupuse4").vw.setLeft((int)(0.77 * width));
views.get("lblpileupuse4").vw.setTop((int)(Double.parseDouble(pileup_hiscall3_row)+(0.01*height)));
views.get("lblpileupuse4").vw.setHeight((int)(Double.parseDouble(vertical_row_2)-(0.02*height)));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblpileupuse4").vw)).setTextSize((float) Double.parseDouble(for_labels));

// The fifth set sits on pileup_hiscall4_row, using the same four column positions.
views.get("lblpileupslash5").vw.setWidth((int)(0.08 * width));
views.get("lblpileupslash5").vw.setLeft((int)(0.47 * width));
views.get("lblpileupslash5").vw.setTop((int)(Double.parseDouble(pileup_hiscall4_row)+(0.01*height)));
views.get("lblpileupslash5").vw.setHeight((int)(Double.parseDouble(vertical_row_2)-(0.02*height)));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblpileupslash5").vw)).setTextSize((float) Double.parseDouble(for_labels));
views.get("lblpileupslashp5").vw.setWidth((int)(0.08 * width));
views.get("lblpileupslashp5").vw.setLeft((int)(0.57 * width));
views.get("lblpileupslashp5").vw.setTop((int)(Double.parseDouble(pileup_hiscall4_row)+(0.01*height)));
views.get("lblpileupslashp5").vw.setHeight((int)(Double.parseDouble(vertical_row_2)-(0.02*height)));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblpileupslashp5").vw)).setTextSize((float) Double.parseDouble(for_labels));
views.get("lblpileupslashm5").vw.setWidth((int)(0.08 * width));
views.get("lblpileupslashm5").vw.setLeft((int)(0.67 * width));
views.get("lblpileupslashm5").vw.setTop((int)(Double.parseDouble(pileup_hiscall4_row)+(0.01*height)));
views.get("lblpileupslashm5").vw.setHeight((int)(Double.parseDouble(vertical_row_2)-(0.02*height)));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblpileupslashm5").vw)).setTextSize((float) Double.parseDouble(for_labels));
views.get("lblpileupuse5").vw.setWidth((int)(0.22 * width));
views.get("lblpileupuse5").vw.setLeft((int)(0.77 * width));
views.get("lblpileupuse5").vw.setTop((int)(Double.parseDouble(pileup_hiscall4_row)+(0.01*height)));
views.get("lblpileupuse5").vw.setHeight((int)(Double.parseDouble(vertical_row_2)-(0.02*height)));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblpileupuse5").vw)).setTextSize((float) Double.parseDouble(for_labels));

// The sixth set sits on pileup_hiscall5_row, whose step from the row above is 0.057 of height
// rather than 0.054.
views.get("lblpileupslash6").vw.setWidth((int)(0.08 * width));
views.get("lblpileupslash6").vw.setLeft((int)(0.47 * width));
views.get("lblpileupslash6").vw.setTop((int)(Double.parseDouble(pileup_hiscall5_row)+(0.01*height)));
views.get("lblpileupslash6").vw.setHeight((int)(Double.parseDouble(vertical_row_2)-(0.02*height)));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblpileupslash6").vw)).setTextSize((float) Double.parseDouble(for_labels));
views.get("lblpileupslashp6").vw.setWidth((int)(0.08 * width));
views.get("lblpileupslashp6").vw.setLeft((int)(0.57 * width));
views.get("lblpileupslashp6").vw.setTop((int)(Double.parseDouble(pileup_hiscall5_row)+(0.01*height)));
views.get("lblpileupslashp6").vw.setHeight((int)(Double.parseDouble(vertical_row_2)-(0.02*height)));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblpileupslashp6").vw)).setTextSize((float) Double.parseDouble(for_labels));
views.get("lblpileupslashm6").vw.setWidth((int)(0.08 * width));
views.get("lblpileupslashm6").vw.setLeft((int)(0.67 * width));
views.get("lblpileupslashm6").vw.setTop((int)(Double.parseDouble(pileup_hiscall5_row)+(0.01*height)));
views.get("lblpileupslashm6").vw.setHeight((int)(Double.parseDouble(vertical_row_2)-(0.02*height)));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblpileupslashm6").vw)).setTextSize((float) Double.parseDouble(for_labels));
views.get("lblpileupuse6").vw.setWidth((int)(0.22 * width));
views.get("lblpileupuse6").vw.setLeft((int)(0.77 * width));
views.get("lblpileupuse6").vw.setTop((int)(Double.parseDouble(pileup_hiscall5_row)+(0.01*height)));
views.get("lblpileupuse6").vw.setHeight((int)(Double.parseDouble(vertical_row_2)-(0.02*height)));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblpileupuse6").vw)).setTextSize((float) Double.parseDouble(for_labels));

// lblpileupback and lblpileupclearall share the inset top of pileup_hiscall5_row, the same
// vertical spot as the sixth slash and use labels. Back spans 0.10 to 0.45 of width and clearall
// 0.55 to 0.90, so the pair is symmetric about the middle of the width.
views.get("lblpileupback").vw.setWidth((int)(0.35 * width));
views.get("lblpileupback").vw.setLeft((int)(0.1 * width));
views.get("lblpileupback").vw.setTop((int)(Double.parseDouble(pileup_hiscall5_row)+(0.01*height)));
views.get("lblpileupback").vw.setHeight((int)(Double.parseDouble(vertical_row_2)-(0.02*height)));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblpileupback").vw)).setTextSize((float) Double.parseDouble(for_labels));
views.get("lblpileupclearall").vw.setWidth((int)(0.35 * width));
views.get("lblpileupclearall").vw.setLeft((int)(0.55 * width));
views.get("lblpileupclearall").vw.setTop((int)(Double.parseDouble(pileup_hiscall5_row)+(0.01*height)));
views.get("lblpileupclearall").vw.setHeight((int)(Double.parseDouble(vertical_row_2)-(0.02*height)));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblpileupclearall").vw)).setTextSize((float) Double.parseDouble(for_labels));


// lblpopularcallbackground spans the full width. It runs from 0.05 of height to the bottom edge,
// giving a height of 0.95 of height: 1216 at a height of 1280.
views.get("lblpopularcallbackground").vw.setLeft((int)(0.0 * width));
views.get("lblpopularcallbackground").vw.setWidth((int)(1.0 * width-0.0 * width));
views.get("lblpopularcallbackground").vw.setTop((int)(0.05 * height));
views.get("lblpopularcallbackground").vw.setHeight((int)(1.0 * height - 0.05 * height));

// The list is inset 0.05 of width on each side and runs from 0.05 to 0.85 of height. At 720 by
// 1280 that gives a left of 36, a width of about 648, a top of 64 and a height of about 1024.
views.get("listview_popular_call_signs").vw.setLeft((int)(0.05 * width));
views.get("listview_popular_call_signs").vw.setWidth((int)(0.95 * width-0.05 * width));
views.get("listview_popular_call_signs").vw.setTop((int)(0.05 * height));
views.get("listview_popular_call_signs").vw.setHeight((int)(0.85 * height - 0.05 * height));

// The width must be set before the next line, because that line reads getWidth back to centre the
// view. Swapping the two would centre it using the old width. At 720 wide the width is 252 and the
// left is (int)(360-126) = 234. getWidth()/2 is integer division, so an odd width drops half a
// unit.
views.get("lblpopularcallback").vw.setWidth((int)(0.35 * width));
views.get("lblpopularcallback").vw.setLeft((int)((0.5 * width)-(views.get("lblpopularcallback").vw.getWidth()/2)));
// The button's top at 0.90 of height and its height of 0.07-0.02 = 0.05 of height put it between
// the list's bottom at 0.85 and 0.95 of height. At 1280 the top is 1152.
views.get("lblpopularcallback").vw.setTop((int)(0.90 * height));
views.get("lblpopularcallback").vw.setHeight((int)(Double.parseDouble(vertical_row_2)-(0.02 * height)));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblpopularcallback").vw)).setTextSize((float) Double.parseDouble(for_labels));

((LayoutBuilder.DesignerTextSizeMethod)(views.get("lbl_prior_qso_close").vw)).setTextSize((float) Double.parseDouble(for_labels));

}
}
