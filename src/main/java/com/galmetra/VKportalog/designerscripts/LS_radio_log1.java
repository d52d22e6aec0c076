/*
 * Sizes and places the views of one screen from the width, height and scale it is given, working
 * only through the map of views passed in. It first runs a scaling pass over every view, then
 * derives a size factor from width plus height and a set of row offsets as fractions of height,
 * and sets text sizes, positions and sizes on views named by fixed keys. Each derived value is
 * stored as a string and parsed back at every use. The work falls into three blocks: the main
 * entry rows, a pileup panel with six rows of small boxes, and a full-screen list panel with a
 * back label under it. Every key looked up must be present in the map and every view given a text
 * size must implement DesignerTextSizeMethod, or the call throws partway through.
 */
package com.galmetra.VKportalog.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

/**
 * Has no fields; its one static method reads only its arguments, so nothing here keeps state
 * between calls.
 */
public class LS_radio_log1 {

   /**
    * Empty constructor; an instance sets nothing up, since LS_general is static and needs no
    * object to run.
    */
   public LS_radio_log1()
{
	}

/**
 * Positions and sizes come out as fractions of width and height cast with (int), which truncates
 * toward zero, while scale enters only the denominator of the size factor. Nothing is returned;
 * the effect is on the views in the map. A key missing from the map makes get return null and the
 * following .vw throws a NullPointerException, leaving the views before it already changed and the
 * ones after it untouched.
 */
public static void  LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale)
{
        // The rate is set twice in a row, and scaleAll is called after the second call, with 1.0
        // as the most recent rate given.
        LayoutBuilder.setScaleRate(0.3);
        LayoutBuilder.setScaleRate(1.0);
        // scaleAll runs before any explicit setter below, so within this method every width, left,
        // top, height and text size set later is the last one applied to that view. Views that get
        // only a text size below keep the position and size in effect after this pass.
        LayoutBuilder.scaleAll(views);
        // Size factor: (width + height) / (800 * scale) - 1. Worked example with width 720, height
        // 1280, scale 2: 2000 / 1600 - 1 = 0.25. The factor is 0 when width + height equals 800 *
        // scale, and it is negative on smaller screens, e.g. width 480, height 800, scale 2 gives
        // 1280 / 1600 - 1 = -0.2. The example values 720, 1280 and 2 are used in the comments that
        // follow.
        String _scalerate = BA.NumberToString(((double)width*1+1*height)/(320.0*scale+480.0*scale)-1);
        // Button ratio is 1 + 0.2 * factor; for factor 0.25 it is 1.05, for factor 0 it is 1.0 and
        // for factor -0.2 it is 0.96. The "0.2" literal is parsed on each call rather than written
        // as a number.
        String _buttonscaleratio = BA.NumberToString(1+Double.parseDouble("0.2")*Double.parseDouble(_scalerate));
        // Main text size is 11 + 12 * factor, the value used for nearly every setTextSize below.
        // Factor 0.25 gives 14, factor 0 gives 11 and factor -0.2 gives 8.6. It stays positive
        // while the factor is above -11/12, that is while width + height is more than one twelfth
        // of 800 * scale.
        String _mainlinescale = BA.NumberToString(11+Double.parseDouble(_scalerate)*12.0);
        // Small text size is 10 + 9 * factor; factor 0.25 gives 12.25 and factor -0.2 gives 8.2,
        // so it shrinks less steeply than the main size.
        String _smalllinescale = BA.NumberToString(10+Double.parseDouble(_scalerate)*9.0);
        // Computed with the same expression as the size factor, so it always holds the same value,
        // 0.25 in the worked example.
        String _marginratio = BA.NumberToString(((double)width*1+1*height)/(320.0*scale+480.0*scale)-1);
        // 1 + 0.2 * margin ratio, which equals the button ratio for any input because both start
        // from the same factor; 1.05 in the example.
        String _marginadjust = BA.NumberToString(1+Double.parseDouble("0.2")*Double.parseDouble(_marginratio));
        // Label height is 7 percent of height: 0.07 * 1280 = 89.6, which becomes 89 when cast with
        // (int) at a setHeight call.
        String _entryheight = BA.NumberToString(0.07*height);
        // Same 7 percent as the label height, so a label and an edit box on the same row end up
        // the same height; changing only one of the two breaks that match.
        String _editheight = BA.NumberToString(0.07*height);
        // 5 percent of height, 64 in the example.
        String _buttonheight = BA.NumberToString(0.05*height);
        // 4 percent of height, 51.2 in the example.
        String _smallspacing = BA.NumberToString(0.04*height);
        // 28 percent of height, 358.4 in the example. It sits between row5 (0.248) and row6
        // (0.305), and many views below share this one top.
        String _row08 = BA.NumberToString(0.28*height);
        // First row top at 3.2 percent of height, 40.96 and so 40 after the cast. Rows 1 to 5 are
        // spaced 0.054 of height apart, which is 69.12 in the example.
        String _row1 = BA.NumberToString(0.032*height);
        // Second row top, 0.086 * 1280 = 110.08, giving 110. The main entry block starts here, and
        // the pileup block reuses the same row values.
        String _row2 = BA.NumberToString(0.086*height);
        // Third row top, 0.14 * 1280 = 179.2, giving 179.
        String _row3 = BA.NumberToString(0.14*height);
        // The literal equals 0.194 up to double rounding; 0.194 * 1280 = 248.32, giving 248.
        String _row4 = BA.NumberToString(0.19399999999999998*height);
        // Fifth row top, 0.248 * 1280 = 317.44, giving 317.
        String _row5 = BA.NumberToString(0.248*height);
        // Sixth row top, 0.305 * 1280 = 390.4, giving 390. The step from row5 here is 0.057 of
        // height, a little larger than the 0.054 between earlier rows.
        String _row6 = BA.NumberToString(0.305*height);
        String _pileupbottom = BA.NumberToString(0.371*height);
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblpostqsoentryinfo").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblutctime").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblsotaref").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblwwff").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblmyrefs").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblmyrefs_1").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblmyrefs_2").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblmyrefs_3").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblmyrefs_4").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblmyrefs_5").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblmyrefs_6").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("lbllocator").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblcall").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblcallhighlight").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("edthiscallsign").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblwherearewe").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblslash").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblslashp").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblslashm").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        // The views above get only a text size, all set to the main size. From here most views get
        // a full box in a fixed order: width, left, top, height, then text size. lblsent is 0.2 *
        // 720 = 144 wide at left 0, top row2 = 110 and height 89.
        views.get("lblsent").vw.setWidth((int)(0.2 * width));
        views.get("lblsent").vw.setLeft((int)(0));
        views.get("lblsent").vw.setTop((int)(Double.parseDouble(_row2)));
        views.get("lblsent").vw.setHeight((int)(Double.parseDouble(_entryheight)));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblsent").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        // Spans 0.15 to 0.33 of width: left 108, width 0.18 * 720 = 129.6, giving 129. It sits on
        // row2 with the same height as lblsent, so both share one line.
        views.get("edtsent").vw.setWidth((int)(0.18 * width));
        views.get("edtsent").vw.setLeft((int)(0.15 * width));
        views.get("edtsent").vw.setTop((int)(Double.parseDouble(_row2)));
        views.get("edtsent").vw.setHeight((int)(Double.parseDouble(_editheight)));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("edtsent").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        // Starts at 0.4 of width, 288 in the example, and is 144 wide, like lblsent.
        views.get("lblreceived").vw.setWidth((int)(0.2 * width));
        views.get("lblreceived").vw.setLeft((int)(0.4 * width));
        views.get("lblreceived").vw.setTop((int)(Double.parseDouble(_row2)));
        views.get("lblreceived").vw.setHeight((int)(Double.parseDouble(_entryheight)));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblreceived").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        // Left 0.56 * 720 = 403.2, giving 403, and width 129, so its right edge falls at 0.74 of
        // width. Most edit boxes in the main block end at that same right edge.
        views.get("edtreceived").vw.setWidth((int)(0.18 * width));
        views.get("edtreceived").vw.setLeft((int)(0.56 * width));
        views.get("edtreceived").vw.setTop((int)(Double.parseDouble(_row2)));
        views.get("edtreceived").vw.setHeight((int)(Double.parseDouble(_editheight)));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("edtreceived").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        // Left 0.24 * 720 = 172.8, giving 172, and width 0.12 * 720 = 86.4, giving 86, on row2.
        views.get("edtserialsent").vw.setWidth((int)(0.12 * width));
        views.get("edtserialsent").vw.setLeft((int)(0.24 * width));
        views.get("edtserialsent").vw.setTop((int)(Double.parseDouble(_row2)));
        views.get("edtserialsent").vw.setHeight((int)(Double.parseDouble(_editheight)));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("edtserialsent").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        // Left 0.61 * 720 = 439.2, giving 439, and width 86, on row2.
        views.get("edtserialrcvd").vw.setWidth((int)(0.12 * width));
        views.get("edtserialrcvd").vw.setLeft((int)(0.61 * width));
        views.get("edtserialrcvd").vw.setTop((int)(Double.parseDouble(_row2)));
        views.get("edtserialrcvd").vw.setHeight((int)(Double.parseDouble(_editheight)));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("edtserialrcvd").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        // Row3 label: 0.6 * 720 = 432 wide at left 0, top 179.
        views.get("lblname").vw.setWidth((int)(0.6 * width));
        views.get("lblname").vw.setLeft((int)(0));
        views.get("lblname").vw.setTop((int)(Double.parseDouble(_row3)));
        views.get("lblname").vw.setHeight((int)(Double.parseDouble(_entryheight)));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblname").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        // Spans 0.15 to 0.74 of width: left 108, width 0.59 * 720 = 424.8, giving 424.
        views.get("edtname").vw.setWidth((int)(0.59 * width));
        views.get("edtname").vw.setLeft((int)(0.15 * width));
        views.get("edtname").vw.setTop((int)(Double.parseDouble(_row3)));
        views.get("edtname").vw.setHeight((int)(Double.parseDouble(_editheight)));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("edtname").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        // Row4 label at left 0, 432 wide, top 248.
        views.get("lbl_his_qth").vw.setWidth((int)(0.6 * width));
        views.get("lbl_his_qth").vw.setLeft((int)(0));
        views.get("lbl_his_qth").vw.setTop((int)(Double.parseDouble(_row4)));
        views.get("lbl_his_qth").vw.setHeight((int)(Double.parseDouble(_entryheight)));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("lbl_his_qth").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        // Same 0.15 to 0.74 span as edtname, one row lower, at top 248.
        views.get("edt_his_qth").vw.setWidth((int)(0.59 * width));
        views.get("edt_his_qth").vw.setLeft((int)(0.15 * width));
        views.get("edt_his_qth").vw.setTop((int)(Double.parseDouble(_row4)));
        views.get("edt_his_qth").vw.setHeight((int)(Double.parseDouble(_editheight)));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("edt_his_qth").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        // Gets exactly the same box as lbl_his_qth, so the two overlap fully on row4.
        views.get("lblhis_sota_prefix").vw.setWidth((int)(0.6 * width));
        views.get("lblhis_sota_prefix").vw.setLeft((int)(0));
        views.get("lblhis_sota_prefix").vw.setTop((int)(Double.parseDouble(_row4)));
        views.get("lblhis_sota_prefix").vw.setHeight((int)(Double.parseDouble(_entryheight)));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblhis_sota_prefix").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        // Spans 0.21 to 0.33 of width on row4: left 151.2, giving 151, and width 86.
        views.get("edthissotaprefix").vw.setWidth((int)(0.12 * width));
        views.get("edthissotaprefix").vw.setLeft((int)(0.21 * width));
        views.get("edthissotaprefix").vw.setTop((int)(Double.parseDouble(_row4)));
        views.get("edthissotaprefix").vw.setHeight((int)(Double.parseDouble(_editheight)));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("edthissotaprefix").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        // Spans 0.36 to 0.46 of width: left 259.2, giving 259, and width 72.
        views.get("edthissotaregion").vw.setWidth((int)(0.1 * width));
        views.get("edthissotaregion").vw.setLeft((int)(0.36 * width));
        views.get("edthissotaregion").vw.setTop((int)(Double.parseDouble(_row4)));
        views.get("edthissotaregion").vw.setHeight((int)(Double.parseDouble(_editheight)));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("edthissotaregion").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        // Left at 0.33 of width, where edthissotaprefix ends, and 0.6 of width wide, so the box
        // runs past the views to its right; their order in the layout decides which is drawn on
        // top.
        views.get("lblhis_sota_slash").vw.setWidth((int)(0.6 * width));
        views.get("lblhis_sota_slash").vw.setLeft((int)(0.33 * width));
        views.get("lblhis_sota_slash").vw.setTop((int)(Double.parseDouble(_row4)));
        views.get("lblhis_sota_slash").vw.setHeight((int)(Double.parseDouble(_entryheight)));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblhis_sota_slash").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        // Left at 0.47 of width, just after edthissotaregion ends at 0.46.
        views.get("lblhis_sota_dash").vw.setWidth((int)(0.6 * width));
        views.get("lblhis_sota_dash").vw.setLeft((int)(0.47 * width));
        views.get("lblhis_sota_dash").vw.setTop((int)(Double.parseDouble(_row4)));
        views.get("lblhis_sota_dash").vw.setHeight((int)(Double.parseDouble(_entryheight)));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblhis_sota_dash").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        // Spans 0.5 to 0.62 of width: left 360, width 86.
        views.get("edthissotanumber").vw.setWidth((int)(0.12 * width));
        views.get("edthissotanumber").vw.setLeft((int)(0.5 * width));
        views.get("edthissotanumber").vw.setTop((int)(Double.parseDouble(_row4)));
        views.get("edthissotanumber").vw.setHeight((int)(Double.parseDouble(_editheight)));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("edthissotanumber").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        // The row08 group starts here, top 358 in the example, with this label at left 0 and 432
        // wide.
        views.get("lblhiswwffref").vw.setWidth((int)(0.6 * width));
        views.get("lblhiswwffref").vw.setLeft((int)(0));
        views.get("lblhiswwffref").vw.setTop((int)(Double.parseDouble(_row08)));
        views.get("lblhiswwffref").vw.setHeight((int)(Double.parseDouble(_entryheight)));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblhiswwffref").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        // Spans 0.21 to 0.34 of width: left 151, width 0.13 * 720 = 93.6, giving 93.
        views.get("edthiswwffregion").vw.setWidth((int)(0.13 * width));
        views.get("edthiswwffregion").vw.setLeft((int)(0.21 * width));
        views.get("edthiswwffregion").vw.setTop((int)(Double.parseDouble(_row08)));
        views.get("edthiswwffregion").vw.setHeight((int)(Double.parseDouble(_editheight)));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("edthiswwffregion").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        // Left at 0.34 of width, where edthiswwffregion ends.
        views.get("lblhiswwffdash").vw.setWidth((int)(0.6 * width));
        views.get("lblhiswwffdash").vw.setLeft((int)(0.34 * width));
        views.get("lblhiswwffdash").vw.setTop((int)(Double.parseDouble(_row08)));
        views.get("lblhiswwffdash").vw.setHeight((int)(Double.parseDouble(_entryheight)));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblhiswwffdash").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        // Spans 0.37 to 0.53 of width: left 266.4, giving 266, and width 115.2, giving 115.
        views.get("edthiswwffnumber").vw.setWidth((int)(0.16 * width));
        views.get("edthiswwffnumber").vw.setLeft((int)(0.37 * width));
        views.get("edthiswwffnumber").vw.setTop((int)(Double.parseDouble(_row08)));
        views.get("edthiswwffnumber").vw.setHeight((int)(Double.parseDouble(_editheight)));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("edthiswwffnumber").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        // Same left and top as lblhiswwffdash, but the height is read from _editheight; both
        // height values are 0.07 of height, so the result is the same unless one of them changes.
        views.get("lblhis_vkshireref").vw.setWidth((int)(0.6 * width));
        views.get("lblhis_vkshireref").vw.setLeft((int)(0.34 * width));
        views.get("lblhis_vkshireref").vw.setTop((int)(Double.parseDouble(_row08)));
        views.get("lblhis_vkshireref").vw.setHeight((int)(Double.parseDouble(_editheight)));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblhis_vkshireref").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        // Same box as edthiswwffnumber, 266 left and 115 wide on row08.
        views.get("edthis_vkshireref").vw.setWidth((int)(0.16 * width));
        views.get("edthis_vkshireref").vw.setLeft((int)(0.37 * width));
        views.get("edthis_vkshireref").vw.setTop((int)(Double.parseDouble(_row08)));
        views.get("edthis_vkshireref").vw.setHeight((int)(Double.parseDouble(_editheight)));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("edthis_vkshireref").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblhisgridsquare").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("edthisgridsquare").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblgriddistance").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("lbl_latlon_distance").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("lbl_latlon_bearing").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        // The five views above get only a text size. From here each label is 0.6 of width at left
        // 0.34 and each edit box is 0.16 of width at left 0.37, all on row08, so the pairs that
        // follow overlap the row08 boxes already placed.
        views.get("lbl_his_lat").vw.setWidth((int)(0.6 * width));
        views.get("lbl_his_lat").vw.setLeft((int)(0.34 * width));
        views.get("lbl_his_lat").vw.setTop((int)(Double.parseDouble(_row08)));
        views.get("lbl_his_lat").vw.setHeight((int)(Double.parseDouble(_editheight)));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("lbl_his_lat").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        // Same box as edthiswwffnumber: left 266, width 115, top 358, height 89.
        views.get("edt_his_lat").vw.setWidth((int)(0.16 * width));
        views.get("edt_his_lat").vw.setLeft((int)(0.37 * width));
        views.get("edt_his_lat").vw.setTop((int)(Double.parseDouble(_row08)));
        views.get("edt_his_lat").vw.setHeight((int)(Double.parseDouble(_editheight)));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("edt_his_lat").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        // Same box as lbl_his_lat.
        views.get("lbl_his_lon").vw.setWidth((int)(0.6 * width));
        views.get("lbl_his_lon").vw.setLeft((int)(0.34 * width));
        views.get("lbl_his_lon").vw.setTop((int)(Double.parseDouble(_row08)));
        views.get("lbl_his_lon").vw.setHeight((int)(Double.parseDouble(_editheight)));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("lbl_his_lon").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        // Same box as edt_his_lat.
        views.get("edt_his_lon").vw.setWidth((int)(0.16 * width));
        views.get("edt_his_lon").vw.setLeft((int)(0.37 * width));
        views.get("edt_his_lon").vw.setTop((int)(Double.parseDouble(_row08)));
        views.get("edt_his_lon").vw.setHeight((int)(Double.parseDouble(_editheight)));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("edt_his_lon").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        // Starts the next group on the same row08 boxes: label at 0.34 of width, edit boxes at
        // 0.37.
        views.get("lbl_his_pota_ref").vw.setWidth((int)(0.6 * width));
        views.get("lbl_his_pota_ref").vw.setLeft((int)(0.34 * width));
        views.get("lbl_his_pota_ref").vw.setTop((int)(Double.parseDouble(_row08)));
        views.get("lbl_his_pota_ref").vw.setHeight((int)(Double.parseDouble(_editheight)));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("lbl_his_pota_ref").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        // Edit box at left 266, width 115.
        views.get("edt_his_pota_suffix").vw.setWidth((int)(0.16 * width));
        views.get("edt_his_pota_suffix").vw.setLeft((int)(0.37 * width));
        views.get("edt_his_pota_suffix").vw.setTop((int)(Double.parseDouble(_row08)));
        views.get("edt_his_pota_suffix").vw.setHeight((int)(Double.parseDouble(_editheight)));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("edt_his_pota_suffix").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        // The dash label shares the 0.34 left and 0.6 width used by the labels in this group.
        views.get("lbl_his_pota_dash").vw.setWidth((int)(0.6 * width));
        views.get("lbl_his_pota_dash").vw.setLeft((int)(0.34 * width));
        views.get("lbl_his_pota_dash").vw.setTop((int)(Double.parseDouble(_row08)));
        views.get("lbl_his_pota_dash").vw.setHeight((int)(Double.parseDouble(_editheight)));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("lbl_his_pota_dash").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        // Same box as edt_his_pota_suffix, so both fields share one slot.
        views.get("edt_his_pota_prefix").vw.setWidth((int)(0.16 * width));
        views.get("edt_his_pota_prefix").vw.setLeft((int)(0.37 * width));
        views.get("edt_his_pota_prefix").vw.setTop((int)(Double.parseDouble(_row08)));
        views.get("edt_his_pota_prefix").vw.setHeight((int)(Double.parseDouble(_editheight)));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("edt_his_pota_prefix").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        // The next group repeats the same pattern on row08.
        views.get("lbl_his_llota_ref").vw.setWidth((int)(0.6 * width));
        views.get("lbl_his_llota_ref").vw.setLeft((int)(0.34 * width));
        views.get("lbl_his_llota_ref").vw.setTop((int)(Double.parseDouble(_row08)));
        views.get("lbl_his_llota_ref").vw.setHeight((int)(Double.parseDouble(_editheight)));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("lbl_his_llota_ref").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        // Left 266, width 115, top 358.
        views.get("edt_his_llota_suffix").vw.setWidth((int)(0.16 * width));
        views.get("edt_his_llota_suffix").vw.setLeft((int)(0.37 * width));
        views.get("edt_his_llota_suffix").vw.setTop((int)(Double.parseDouble(_row08)));
        views.get("edt_his_llota_suffix").vw.setHeight((int)(Double.parseDouble(_editheight)));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("edt_his_llota_suffix").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        // Same box as lbl_his_llota_ref.
        views.get("lbl_his_llota_dash").vw.setWidth((int)(0.6 * width));
        views.get("lbl_his_llota_dash").vw.setLeft((int)(0.34 * width));
        views.get("lbl_his_llota_dash").vw.setTop((int)(Double.parseDouble(_row08)));
        views.get("lbl_his_llota_dash").vw.setHeight((int)(Double.parseDouble(_editheight)));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("lbl_his_llota_dash").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        // Same box as edt_his_llota_suffix.
        views.get("edt_his_llota_prefix").vw.setWidth((int)(0.16 * width));
        views.get("edt_his_llota_prefix").vw.setLeft((int)(0.37 * width));
        views.get("edt_his_llota_prefix").vw.setTop((int)(Double.parseDouble(_row08)));
        views.get("edt_his_llota_prefix").vw.setHeight((int)(Double.parseDouble(_editheight)));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("edt_his_llota_prefix").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        // The last group of this pattern, also on row08.
        views.get("lbl_his_illw_ref").vw.setWidth((int)(0.6 * width));
        views.get("lbl_his_illw_ref").vw.setLeft((int)(0.34 * width));
        views.get("lbl_his_illw_ref").vw.setTop((int)(Double.parseDouble(_row08)));
        views.get("lbl_his_illw_ref").vw.setHeight((int)(Double.parseDouble(_editheight)));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("lbl_his_illw_ref").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        // Left 266, width 115, top 358.
        views.get("edt_his_illw_suffix").vw.setWidth((int)(0.16 * width));
        views.get("edt_his_illw_suffix").vw.setLeft((int)(0.37 * width));
        views.get("edt_his_illw_suffix").vw.setTop((int)(Double.parseDouble(_row08)));
        views.get("edt_his_illw_suffix").vw.setHeight((int)(Double.parseDouble(_editheight)));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("edt_his_illw_suffix").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        // Same box as edt_his_illw_suffix.
        views.get("edt_his_illw_prefix").vw.setWidth((int)(0.16 * width));
        views.get("edt_his_illw_prefix").vw.setLeft((int)(0.37 * width));
        views.get("edt_his_illw_prefix").vw.setTop((int)(Double.parseDouble(_row08)));
        views.get("edt_his_illw_prefix").vw.setHeight((int)(Double.parseDouble(_editheight)));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("edt_his_illw_prefix").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        // Row5 label spanning 0 to 0.74 of width, 532.8 and so 532 wide, at top 317.
        views.get("lblfreq").vw.setWidth((int)(0.74 * width));
        views.get("lblfreq").vw.setLeft((int)(0));
        views.get("lblfreq").vw.setTop((int)(Double.parseDouble(_row5)));
        views.get("lblfreq").vw.setHeight((int)(Double.parseDouble(_entryheight)));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblfreq").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        // Spans 0.46 to 0.74 of width: left 331.2, giving 331, and width 201.6, giving 201. It
        // therefore lies inside the right part of lblfreq.
        views.get("edtfreq").vw.setWidth((int)(0.28 * width));
        views.get("edtfreq").vw.setLeft((int)(0.46 * width));
        views.get("edtfreq").vw.setTop((int)(Double.parseDouble(_row5)));
        views.get("edtfreq").vw.setHeight((int)(Double.parseDouble(_editheight)));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("edtfreq").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        // Same left, top and width as edtfreq, but its height is 0.06 of height (76.8, giving 76)
        // instead of 89, so it is shorter than the field it matches.
        views.get("lblfreqhighlight").vw.setWidth((int)(0.28 * width));
        views.get("lblfreqhighlight").vw.setLeft((int)(0.46 * width));
        views.get("lblfreqhighlight").vw.setTop((int)(Double.parseDouble(_row5)));
        views.get("lblfreqhighlight").vw.setHeight((int)(0.06 * height));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblfreqhighlight").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        // Row6 label at left 0, 0.3 of width (216) wide, top 390.
        views.get("lblmode").vw.setWidth((int)(0.3 * width));
        views.get("lblmode").vw.setLeft((int)(0));
        views.get("lblmode").vw.setTop((int)(Double.parseDouble(_row6)));
        views.get("lblmode").vw.setHeight((int)(Double.parseDouble(_entryheight)));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblmode").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        // Spans 0.15 to 0.33 of width, 108 left and 129 wide.
        views.get("edtmode").vw.setWidth((int)(0.18 * width));
        views.get("edtmode").vw.setLeft((int)(0.15 * width));
        views.get("edtmode").vw.setTop((int)(Double.parseDouble(_row6)));
        views.get("edtmode").vw.setHeight((int)(Double.parseDouble(_editheight)));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("edtmode").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        // Same box as edtmode, including the 0.07 height, unlike the frequency and power
        // highlights, which use 0.06.
        views.get("lblmodehighlight").vw.setWidth((int)(0.18 * width));
        views.get("lblmodehighlight").vw.setLeft((int)(0.15 * width));
        views.get("lblmodehighlight").vw.setTop((int)(Double.parseDouble(_row6)));
        views.get("lblmodehighlight").vw.setHeight((int)(Double.parseDouble(_editheight)));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblmodehighlight").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        // Spans 0.38 to 0.74 of width: left 273.6, giving 273, and width 259.2, giving 259.
        views.get("lblrfpower").vw.setWidth((int)(0.36 * width));
        views.get("lblrfpower").vw.setLeft((int)(0.38 * width));
        views.get("lblrfpower").vw.setTop((int)(Double.parseDouble(_row6)));
        views.get("lblrfpower").vw.setHeight((int)(Double.parseDouble(_entryheight)));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblrfpower").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        // Spans 0.55 to 0.74 of width: left 396, width 136.8, giving 136.
        views.get("edtrfpower").vw.setWidth((int)(0.19 * width));
        views.get("edtrfpower").vw.setLeft((int)(0.55 * width));
        views.get("edtrfpower").vw.setTop((int)(Double.parseDouble(_row6)));
        views.get("edtrfpower").vw.setHeight((int)(Double.parseDouble(_editheight)));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("edtrfpower").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        // Matches edtrfpower in left, top and width, with a height of 0.06 of height (76), as for
        // lblfreqhighlight.
        views.get("lblpowerhighlight").vw.setWidth((int)(0.19 * width));
        views.get("lblpowerhighlight").vw.setLeft((int)(0.55 * width));
        views.get("lblpowerhighlight").vw.setTop((int)(Double.parseDouble(_row6)));
        views.get("lblpowerhighlight").vw.setHeight((int)(0.06 * height));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblpowerhighlight").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblnotes").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("edtnotes").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblqslmsg").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("edtqslmsg").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        // The four views above get only a text size. These two are hidden;
        // BA.parseBoolean("false") gives false, so setVisible receives false.
        views.get("lblmyradio").vw.setVisible(BA.parseBoolean("false"));
        // Hidden the same way as lblmyradio; its position and size are not set here.
        views.get("autocompleteedittext1_rig").vw.setVisible(BA.parseBoolean("false"));
        // Another row08 label at left 0, 432 wide; the five views of its group after it get only a
        // text size.
        views.get("lbl_his_hema_ref").vw.setWidth((int)(0.6 * width));
        views.get("lbl_his_hema_ref").vw.setLeft((int)(0));
        views.get("lbl_his_hema_ref").vw.setTop((int)(Double.parseDouble(_row08)));
        views.get("lbl_his_hema_ref").vw.setHeight((int)(Double.parseDouble(_entryheight)));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("lbl_his_hema_ref").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("lbl_his_hema_dash").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("lbl_his_hema_slash").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("edt_his_hema_region").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("edt_his_hema_prefix").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("edt_his_hema_number").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        // Same box as lbl_his_hema_ref. Of the views after it, only text sizes are set, and
        // lbl_his_siota_dash gets the same size twice.
        views.get("lbl_his_siota_ref").vw.setWidth((int)(0.6 * width));
        views.get("lbl_his_siota_ref").vw.setLeft((int)(0));
        views.get("lbl_his_siota_ref").vw.setTop((int)(Double.parseDouble(_row08)));
        views.get("lbl_his_siota_ref").vw.setHeight((int)(Double.parseDouble(_entryheight)));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("lbl_his_siota_ref").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("lbl_his_siota_dash").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("lbl_his_siota_dash").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("edt_his_siota_suffix").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("edt_his_siota_prefix").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblhotkey1").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblhotkey2").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblhotkey3").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblhotkey4").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblhotkey5").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblhotkey6").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblhotkey7").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblhotkey8").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblhotkey9").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblhotkey0").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblhotkeyvk1").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblhotkeyvk2").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblhotkeyvk3").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblhotkeyvk4").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblhotkeyvk5").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblhotkeyvk6").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblhotkeyvk7").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblhotkeyvk8").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("rb_his_lat_n").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("rb_his_lat_s").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("rb_his_lon_e").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("rb_his_lon_w").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        // Full width (720) at 0.55 of height (704), with label height 89. Of the text-only views
        // after it, lblwritelog gets 1.5 times the main size, 21 when the main size is 14.
        views.get("lbltest").vw.setWidth((int)(1.0 * width));
        views.get("lbltest").vw.setLeft((int)(0));
        views.get("lbltest").vw.setTop((int)(0.55 * height));
        views.get("lbltest").vw.setHeight((int)(Double.parseDouble(_entryheight)));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("lbltest").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblpileup").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblclearhisdata").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblwritelog").vw)).setTextSize((float)((Double.parseDouble(_mainlinescale)*1.5)));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblqsosummary").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        //Start formatting of pileup
        views.get("lblpileupbackground").vw.setLeft((int)(0));
        // Full width from left 0. The "- 0" subtracts the left edge, so width equals right edge
        // minus left.
        views.get("lblpileupbackground").vw.setWidth((int)(1.0*width-0));
        // Top at 4.5 percent of height: 57.6, giving 57.
        views.get("lblpileupbackground").vw.setTop((int)(0.045*height));
        // Height is the bottom edge minus the top, so the panel ends at 0.371 of height: 474.88 -
        // 57.6 = 417.28, giving 417.
        views.get("lblpileupbackground").vw.setHeight((int)(Double.parseDouble(_pileupbottom)-0.045*height));

        // Six call edit boxes, one per row from row1 to row6, each spanning 0.15 to 0.45 of width
        // (left 108, width 216). The first one uses row1, top 40.
        views.get("edtpileuphiscall1").vw.setWidth((int)(0.3 * width));
        views.get("edtpileuphiscall1").vw.setLeft((int)(0.15 * width));
        views.get("edtpileuphiscall1").vw.setTop((int)(Double.parseDouble(_row1)));
        views.get("edtpileuphiscall1").vw.setHeight((int)(Double.parseDouble(_editheight)));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("edtpileuphiscall1").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        // Second box at row2, top 110, same span as the first.
        views.get("edtpileuphiscall2").vw.setWidth((int)(0.3 * width));
        views.get("edtpileuphiscall2").vw.setLeft((int)(0.15 * width));
        views.get("edtpileuphiscall2").vw.setTop((int)(Double.parseDouble(_row2)));
        views.get("edtpileuphiscall2").vw.setHeight((int)(Double.parseDouble(_editheight)));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("edtpileuphiscall2").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        // Third box at row3, top 179.
        views.get("edtpileuphiscall3").vw.setWidth((int)(0.3 * width));
        views.get("edtpileuphiscall3").vw.setLeft((int)(0.15 * width));
        views.get("edtpileuphiscall3").vw.setTop((int)(Double.parseDouble(_row3)));
        views.get("edtpileuphiscall3").vw.setHeight((int)(Double.parseDouble(_editheight)));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("edtpileuphiscall3").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        // Fourth box at row4, top 248.
        views.get("edtpileuphiscall4").vw.setWidth((int)(0.3 * width));
        views.get("edtpileuphiscall4").vw.setLeft((int)(0.15 * width));
        views.get("edtpileuphiscall4").vw.setTop((int)(Double.parseDouble(_row4)));
        views.get("edtpileuphiscall4").vw.setHeight((int)(Double.parseDouble(_editheight)));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("edtpileuphiscall4").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        // Fifth box at row5, top 317.
        views.get("edtpileuphiscall5").vw.setWidth((int)(0.3 * width));
        views.get("edtpileuphiscall5").vw.setLeft((int)(0.15 * width));
        views.get("edtpileuphiscall5").vw.setTop((int)(Double.parseDouble(_row5)));
        views.get("edtpileuphiscall5").vw.setHeight((int)(Double.parseDouble(_editheight)));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("edtpileuphiscall5").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        // Sixth box at row6, top 390.
        views.get("edtpileuphiscall6").vw.setWidth((int)(0.3 * width));
        views.get("edtpileuphiscall6").vw.setLeft((int)(0.15 * width));
        views.get("edtpileuphiscall6").vw.setTop((int)(Double.parseDouble(_row6)));
        views.get("edtpileuphiscall6").vw.setHeight((int)(Double.parseDouble(_editheight)));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("edtpileuphiscall6").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        // Six call labels, one per row, each spanning 0 to 0.45 of width (324 wide), so each
        // covers the edit box on its row and the 0.15 of width to its left.
        views.get("lblpileupcall1").vw.setWidth((int)(0.45 * width));
        views.get("lblpileupcall1").vw.setLeft((int)(0));
        views.get("lblpileupcall1").vw.setTop((int)(Double.parseDouble(_row1)));
        views.get("lblpileupcall1").vw.setHeight((int)(Double.parseDouble(_editheight)));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblpileupcall1").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        // Row2 label, top 110.
        views.get("lblpileupcall2").vw.setWidth((int)(0.45 * width));
        views.get("lblpileupcall2").vw.setLeft((int)(0));
        views.get("lblpileupcall2").vw.setTop((int)(Double.parseDouble(_row2)));
        views.get("lblpileupcall2").vw.setHeight((int)(Double.parseDouble(_editheight)));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblpileupcall2").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        // Row3 label, top 179.
        views.get("lblpileupcall3").vw.setWidth((int)(0.45 * width));
        views.get("lblpileupcall3").vw.setLeft((int)(0));
        views.get("lblpileupcall3").vw.setTop((int)(Double.parseDouble(_row3)));
        views.get("lblpileupcall3").vw.setHeight((int)(Double.parseDouble(_editheight)));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblpileupcall3").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        // Row4 label, top 248.
        views.get("lblpileupcall4").vw.setWidth((int)(0.45 * width));
        views.get("lblpileupcall4").vw.setLeft((int)(0));
        views.get("lblpileupcall4").vw.setTop((int)(Double.parseDouble(_row4)));
        views.get("lblpileupcall4").vw.setHeight((int)(Double.parseDouble(_editheight)));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblpileupcall4").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        // Row5 label, top 317.
        views.get("lblpileupcall5").vw.setWidth((int)(0.45 * width));
        views.get("lblpileupcall5").vw.setLeft((int)(0));
        views.get("lblpileupcall5").vw.setTop((int)(Double.parseDouble(_row5)));
        views.get("lblpileupcall5").vw.setHeight((int)(Double.parseDouble(_editheight)));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblpileupcall5").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        // Row6 label, top 390.
        views.get("lblpileupcall6").vw.setWidth((int)(0.45 * width));
        views.get("lblpileupcall6").vw.setLeft((int)(0));
        views.get("lblpileupcall6").vw.setTop((int)(Double.parseDouble(_row6)));
        views.get("lblpileupcall6").vw.setHeight((int)(Double.parseDouble(_editheight)));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblpileupcall6").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        // Four small labels per row follow at 0.47, 0.57, 0.67 and 0.77 of width, each 0.02 of
        // width after the previous one ends. Each is moved down 0.01 of height and made 0.02 of
        // height shorter than a label, so it sits centred in the row band: top 40.96 + 12.8 =
        // 53.76, giving 53, and height 89.6 - 25.6 = 64.
        views.get("lblpileupslash1").vw.setWidth((int)(0.08 * width));
        views.get("lblpileupslash1").vw.setLeft((int)(0.47 * width));
        views.get("lblpileupslash1").vw.setTop((int)(Double.parseDouble(_row1)+0.01*height));
        views.get("lblpileupslash1").vw.setHeight((int)(Double.parseDouble(_entryheight)-0.02*height));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblpileupslash1").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        // Spans 0.57 to 0.65 of width: left 410.4, giving 410, and width 57.6, giving 57.
        views.get("lblpileupslashp1").vw.setWidth((int)(0.08 * width));
        views.get("lblpileupslashp1").vw.setLeft((int)(0.57 * width));
        views.get("lblpileupslashp1").vw.setTop((int)(Double.parseDouble(_row1)+0.01*height));
        views.get("lblpileupslashp1").vw.setHeight((int)(Double.parseDouble(_entryheight)-0.02*height));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblpileupslashp1").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        // Spans 0.67 to 0.75 of width: left 482.4, giving 482, and width 57.
        views.get("lblpileupslashm1").vw.setWidth((int)(0.08 * width));
        views.get("lblpileupslashm1").vw.setLeft((int)(0.67 * width));
        views.get("lblpileupslashm1").vw.setTop((int)(Double.parseDouble(_row1)+0.01*height));
        views.get("lblpileupslashm1").vw.setHeight((int)(Double.parseDouble(_entryheight)-0.02*height));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblpileupslashm1").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        // The widest of the four, 0.77 to 0.99 of width: left 554.4, giving 554, and width 158.4,
        // giving 158.
        views.get("lblpileupuse1").vw.setWidth((int)(0.22 * width));
        views.get("lblpileupuse1").vw.setLeft((int)(0.77 * width));
        views.get("lblpileupuse1").vw.setTop((int)(Double.parseDouble(_row1)+0.01*height));
        views.get("lblpileupuse1").vw.setHeight((int)(Double.parseDouble(_entryheight)-0.02*height));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblpileupuse1").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        // Row2 repeats the four columns with top 110.08 + 12.8 = 122.88, giving 122.
        views.get("lblpileupslash2").vw.setWidth((int)(0.08 * width));
        views.get("lblpileupslash2").vw.setLeft((int)(0.47 * width));
        views.get("lblpileupslash2").vw.setTop((int)(Double.parseDouble(_row2)+0.01*height));
        views.get("lblpileupslash2").vw.setHeight((int)(Double.parseDouble(_entryheight)-0.02*height));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblpileupslash2").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        // Row2, column at 0.57 of width.
        views.get("lblpileupslashp2").vw.setWidth((int)(0.08 * width));
        views.get("lblpileupslashp2").vw.setLeft((int)(0.57 * width));
        views.get("lblpileupslashp2").vw.setTop((int)(Double.parseDouble(_row2)+0.01*height));
        views.get("lblpileupslashp2").vw.setHeight((int)(Double.parseDouble(_entryheight)-0.02*height));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblpileupslashp2").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        // Row2, column at 0.67 of width.
        views.get("lblpileupslashm2").vw.setWidth((int)(0.08 * width));
        views.get("lblpileupslashm2").vw.setLeft((int)(0.67 * width));
        views.get("lblpileupslashm2").vw.setTop((int)(Double.parseDouble(_row2)+0.01*height));
        views.get("lblpileupslashm2").vw.setHeight((int)(Double.parseDouble(_entryheight)-0.02*height));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblpileupslashm2").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        // Row2, column at 0.77 of width.
        views.get("lblpileupuse2").vw.setWidth((int)(0.22 * width));
        views.get("lblpileupuse2").vw.setLeft((int)(0.77 * width));
        views.get("lblpileupuse2").vw.setTop((int)(Double.parseDouble(_row2)+0.01*height));
        views.get("lblpileupuse2").vw.setHeight((int)(Double.parseDouble(_entryheight)-0.02*height));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblpileupuse2").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        // Row3 repeats the pattern with top 179.2 + 12.8 = 192.
        views.get("lblpileupslash3").vw.setWidth((int)(0.08 * width));
        views.get("lblpileupslash3").vw.setLeft((int)(0.47 * width));
        views.get("lblpileupslash3").vw.setTop((int)(Double.parseDouble(_row3)+0.01*height));
        views.get("lblpileupslash3").vw.setHeight((int)(Double.parseDouble(_entryheight)-0.02*height));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblpileupslash3").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        // Row3, column at 0.57 of width.
        views.get("lblpileupslashp3").vw.setWidth((int)(0.08 * width));
        views.get("lblpileupslashp3").vw.setLeft((int)(0.57 * width));
        views.get("lblpileupslashp3").vw.setTop((int)(Double.parseDouble(_row3)+0.01*height));
        views.get("lblpileupslashp3").vw.setHeight((int)(Double.parseDouble(_entryheight)-0.02*height));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblpileupslashp3").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        // Row3, column at 0.67 of width.
        views.get("lblpileupslashm3").vw.setWidth((int)(0.08 * width));
        views.get("lblpileupslashm3").vw.setLeft((int)(0.67 * width));
        views.get("lblpileupslashm3").vw.setTop((int)(Double.parseDouble(_row3)+0.01*height));
        views.get("lblpileupslashm3").vw.setHeight((int)(Double.parseDouble(_entryheight)-0.02*height));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblpileupslashm3").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        // Row3, column at 0.77 of width.
        views.get("lblpileupuse3").vw.setWidth((int)(0.22 * width));
        views.get("lblpileupuse3").vw.setLeft((int)(0.77 * width));
        views.get("lblpileupuse3").vw.setTop((int)(Double.parseDouble(_row3)+0.01*height));
        views.get("lblpileupuse3").vw.setHeight((int)(Double.parseDouble(_entryheight)-0.02*height));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblpileupuse3").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        // Row4 repeats the pattern with top 248.32 + 12.8 = 261.12, giving 261.
        views.get("lblpileupslash4").vw.setWidth((int)(0.08 * width));
        views.get("lblpileupslash4").vw.setLeft((int)(0.47 * width));
        views.get("lblpileupslash4").vw.setTop((int)(Double.parseDouble(_row4)+0.01*height));
        views.get("lblpileupslash4").vw.setHeight((int)(Double.parseDouble(_entryheight)-0.02*height));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblpileupslash4").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        // Row4, column at 0.57 of width.
        views.get("lblpileupslashp4").vw.setWidth((int)(0.08 * width));
        views.get("lblpileupslashp4").vw.setLeft((int)(0.57 * width));
        views.get("lblpileupslashp4").vw.setTop((int)(Double.parseDouble(_row4)+0.01*height));
        views.get("lblpileupslashp4").vw.setHeight((int)(Double.parseDouble(_entryheight)-0.02*height));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblpileupslashp4").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        // Row4, column at 0.67 of width.
        views.get("lblpileupslashm4").vw.setWidth((int)(0.08 * width));
        views.get("lblpileupslashm4").vw.setLeft((int)(0.67 * width));
        views.get("lblpileupslashm4").vw.setTop((int)(Double.parseDouble(_row4)+0.01*height));
        views.get("lblpileupslashm4").vw.setHeight((int)(Double.parseDouble(_entryheight)-0.02*height));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblpileupslashm4").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        // Row4, column at 0.77 of width.
        views.get("lblpileupuse4").vw.setWidth((int)(0.22 * width));
        views.get("lblpileupuse4").vw.setLeft((int)(0.77 * width));
        views.get("lblpileupuse4").vw.setTop((int)(Double.parseDouble(_row4)+0.01*height));
        views.get("lblpileupuse4").vw.setHeight((int)(Double.parseDouble(_entryheight)-0.02*height));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblpileupuse4").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        // Row5 repeats the pattern with top 317.44 + 12.8 = 330.24, giving 330.
        views.get("lblpileupslash5").vw.setWidth((int)(0.08 * width));
        views.get("lblpileupslash5").vw.setLeft((int)(0.47 * width));
        views.get("lblpileupslash5").vw.setTop((int)(Double.parseDouble(_row5)+0.01*height));
        views.get("lblpileupslash5").vw.setHeight((int)(Double.parseDouble(_entryheight)-0.02*height));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblpileupslash5").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        // Row5, column at 0.57 of width.
        views.get("lblpileupslashp5").vw.setWidth((int)(0.08 * width));
        views.get("lblpileupslashp5").vw.setLeft((int)(0.57 * width));
        views.get("lblpileupslashp5").vw.setTop((int)(Double.parseDouble(_row5)+0.01*height));
        views.get("lblpileupslashp5").vw.setHeight((int)(Double.parseDouble(_entryheight)-0.02*height));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblpileupslashp5").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        // Row5, column at 0.67 of width.
        views.get("lblpileupslashm5").vw.setWidth((int)(0.08 * width));
        views.get("lblpileupslashm5").vw.setLeft((int)(0.67 * width));
        views.get("lblpileupslashm5").vw.setTop((int)(Double.parseDouble(_row5)+0.01*height));
        views.get("lblpileupslashm5").vw.setHeight((int)(Double.parseDouble(_entryheight)-0.02*height));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblpileupslashm5").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        // Row5, column at 0.77 of width.
        views.get("lblpileupuse5").vw.setWidth((int)(0.22 * width));
        views.get("lblpileupuse5").vw.setLeft((int)(0.77 * width));
        views.get("lblpileupuse5").vw.setTop((int)(Double.parseDouble(_row5)+0.01*height));
        views.get("lblpileupuse5").vw.setHeight((int)(Double.parseDouble(_entryheight)-0.02*height));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblpileupuse5").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        // Row6 repeats the pattern with top 390.4 + 12.8 = 403.2, giving 403. Its bottom is at
        // 0.365 of height, inside the background that ends at 0.371.
        views.get("lblpileupslash6").vw.setWidth((int)(0.08 * width));
        views.get("lblpileupslash6").vw.setLeft((int)(0.47 * width));
        views.get("lblpileupslash6").vw.setTop((int)(Double.parseDouble(_row6)+0.01*height));
        views.get("lblpileupslash6").vw.setHeight((int)(Double.parseDouble(_entryheight)-0.02*height));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblpileupslash6").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        // Row6, column at 0.57 of width.
        views.get("lblpileupslashp6").vw.setWidth((int)(0.08 * width));
        views.get("lblpileupslashp6").vw.setLeft((int)(0.57 * width));
        views.get("lblpileupslashp6").vw.setTop((int)(Double.parseDouble(_row6)+0.01*height));
        views.get("lblpileupslashp6").vw.setHeight((int)(Double.parseDouble(_entryheight)-0.02*height));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblpileupslashp6").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        // Row6, column at 0.67 of width.
        views.get("lblpileupslashm6").vw.setWidth((int)(0.08 * width));
        views.get("lblpileupslashm6").vw.setLeft((int)(0.67 * width));
        views.get("lblpileupslashm6").vw.setTop((int)(Double.parseDouble(_row6)+0.01*height));
        views.get("lblpileupslashm6").vw.setHeight((int)(Double.parseDouble(_entryheight)-0.02*height));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblpileupslashm6").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        // Row6, column at 0.77 of width.
        views.get("lblpileupuse6").vw.setWidth((int)(0.22 * width));
        views.get("lblpileupuse6").vw.setLeft((int)(0.77 * width));
        views.get("lblpileupuse6").vw.setTop((int)(Double.parseDouble(_row6)+0.01*height));
        views.get("lblpileupuse6").vw.setHeight((int)(Double.parseDouble(_entryheight)-0.02*height));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblpileupuse6").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        // Uses the same vertical band as the row6 small labels (top 403, height 64) and spans 0.1
        // to 0.45 of width: left 72, width 252. It overlaps the row6 call label and edit box.
        views.get("lblpileupback").vw.setWidth((int)(0.35 * width));
        views.get("lblpileupback").vw.setLeft((int)(0.1 * width));
        views.get("lblpileupback").vw.setTop((int)(Double.parseDouble(_row6)+0.01*height));
        views.get("lblpileupback").vw.setHeight((int)(Double.parseDouble(_entryheight)-0.02*height));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblpileupback").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        // Same band and width as lblpileupback, mirrored to the right: left 0.55 of width (396),
        // right edge at 0.9 of width (648).
        views.get("lblpileupclearall").vw.setWidth((int)(0.35 * width));
        views.get("lblpileupclearall").vw.setLeft((int)(0.55 * width));
        views.get("lblpileupclearall").vw.setTop((int)(Double.parseDouble(_row6)+0.01*height));
        views.get("lblpileupclearall").vw.setHeight((int)(Double.parseDouble(_entryheight)-0.02*height));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblpileupclearall").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        //End formatting of pileup
        //Popular Call Signs (PCS) Formatting
        views.get("lblpopularcallbackground").vw.setLeft((int)(0));
        // Full width from left 0, like the pileup background.
        views.get("lblpopularcallbackground").vw.setWidth((int)(1.0*width-0));
        // Top at 5 percent of height, 64 in the example.
        views.get("lblpopularcallbackground").vw.setTop((int)(0.05*height));
        // Height is full height minus the top, so the panel reaches the bottom edge: 1280 - 64 =
        // 1216.
        views.get("lblpopularcallbackground").vw.setHeight((int)(1.0*height-0.05*height));
        // Left margin of 5 percent of width, 36 in the example.
        views.get("listview_popular_call_signs").vw.setLeft((int)(0.05*width));
        // Width is the right edge minus the left, so the list ends at 0.95 of width: 684 - 36 =
        // 648.
        views.get("listview_popular_call_signs").vw.setWidth((int)(0.95*width-0.05*width));
        // Same top as the background, 64.
        views.get("listview_popular_call_signs").vw.setTop((int)(0.05*height));
        // Ends at 0.85 of height: 1088 - 64 = 1024, leaving the band from 0.85 to 0.9 of height
        // empty above the back label.
        views.get("listview_popular_call_signs").vw.setHeight((int)(0.85*height-0.05*height));
        // Width must be set before the next line, which reads it back to centre the label; 0.35 *
        // 720 = 252.
        views.get("lblpopularcallback").vw.setWidth((int)(0.35 * width));
        // Centres horizontally by taking half the width just set from the screen midline: 360 -
        // 126 = 234. If the width were set after this line, the centring would use whatever width
        // the view had before.
        views.get("lblpopularcallback").vw.setLeft((int)(0.5*width-views.get("lblpopularcallback").vw.getWidth()/2));
        // Top at 0.9 of height, 1152 in the example.
        views.get("lblpopularcallback").vw.setTop((int)(0.9*height));
        // 0.07 - 0.02 = 0.05 of height, 64, so the label ends at 0.95 of height, 1216.
        views.get("lblpopularcallback").vw.setHeight((int)(Double.parseDouble(_entryheight)-0.02*height));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblpopularcallback").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        ((LayoutBuilder.DesignerTextSizeMethod)(views.get("lbl_prior_qso_close").vw)).setTextSize((float)(Double.parseDouble(_mainlinescale)));
        //End of PCS Formatting
        }

}
