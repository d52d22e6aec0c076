package com.galmetra.VKportalog.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.TextViewWrapper;

import java.util.LinkedHashMap;

/**
 * Layout script for the spot-posting screen. It places every view as a fraction of the parent's
 * width and height, so the same layout stretches to any screen size.
 */
public class LS_sotawatch_post {

	/**
	 * Positions and sizes views from width and height in pixels; scale enters only the text-size
	 * factor. Every name looked up below must be a key in views, or get returns null and the call
	 * on it throws NullPointerException. Views given a text size must implement
	 * LayoutBuilder.DesignerTextSizeMethod, and the hotkey labels must be TextViewWrapper, or the
	 * casts throw ClassCastException. Casting to int truncates, so 37% of 1080 (399.6) becomes
	 * 399.
	 */
	public static void LS_general (LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale)
	{
		// The one scaling pass, at rate 1.0, runs before any explicit placement, so each left, top,
		// width, height and text size set below is the last value written for those views rather
		// than one scaled over afterwards.
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.setScaleRate(1.0);
		LayoutBuilder.scaleAll(views);
		// Resize factor is (width + height) / (800 × scale) − 1, which is zero on a 320 × 480
		// screen at the given scale. Example: 1080 × 1920 at scale 2 gives 3000 / 1600 − 1 =
		// 0.875. Scale must be non-zero; at 0 the double division gives infinity. Derived values
		// are held as text and read back with Double.parseDouble where they are used.
		String _resizefactor = BA.NumberToString(((1d * width) + (1d * height)) / (320d * scale + 480d * scale) - 1d);
		String _resizefactoricon = BA.NumberToString(1d + Double.parseDouble("0.2") * Double.parseDouble(_resizefactor));
		// Base text size is 11 at factor 0 and grows by 12 per unit of factor, so 0.875 gives
		// 21.5. Screens smaller than the reference give a negative factor and text below 11;
		// factor −0.5 gives 5.
		String _base_textsize = BA.NumberToString(Double.parseDouble(_resizefactor) * 12d + 11d);
		String _resizefactor2 = BA.NumberToString(((1d * width) + (1d * height)) / (320d * scale + 480d * scale) - 1d);
		String _resizefactoricon2 = BA.NumberToString(1d + Double.parseDouble("0.2") * Double.parseDouble(_resizefactor2));
		String _titleheight = BA.NumberToString(0.07d * height);
		// Standard row height, 0.07h, equals the title height and is used by every row except the
		// row-7 hotkeys. At h = 1920 it is 134.4, truncated to 134 when applied.
		String _rowheight_small = BA.NumberToString(0.07d * height);
		// Hotkey labels in row 7 are shorter than other rows: 0.05h, which is 96 px at h = 1920.
		String _rowheight_hotkey = BA.NumberToString(0.05d * height);
		String _rowheight_big = BA.NumberToString(0.04d * height);
		// Row 1 starts at 0.07h, right at the bottom of the title. Rows 1 to 4 step by 0.06h; the
		// later steps are 0.075h, 0.07h and 0.065h. At h = 1920 the tops are 134, 249, 364, 480,
		// 624, 758 and 883 px.
		String _rowstart_1 = BA.NumberToString(0.07d * height);
		String _rowstart_2 = BA.NumberToString(0.13d * height);
		String _rowstart_3 = BA.NumberToString(0.19d * height);
		String _rowstart_4 = BA.NumberToString(0.25d * height);
		String _rowstart_5 = BA.NumberToString(0.325d * height);
		String _rowstart_5_2 = BA.NumberToString(0.28d * height);
		String _rowstart_6 = BA.NumberToString(0.395d * height);
		String _rowstart_7 = BA.NumberToString(0.46d * height);
		
		//BA.debugLines="Top pane, Label (panel) lblSOTAwatchpostbackground: Height = remaining, Width = 100pct; Top 0.07h; Left 0h";
		views.get("lblsotawatchpostbackground").vw.setLeft((int) (0d * width));
		// The background spans the full width from 0.07h down. Its height of h − 0.07h makes the
		// bottom reach the bottom of the parent. At h = 1920 the top is 134 and the height 1785
		// (from 1785.6), so the bottom is at 1919.
		views.get("lblsotawatchpostbackground").vw.setWidth((int)((1d * width) - (0d * width)));
		views.get("lblsotawatchpostbackground").vw.setTop((int)((0.07d * height)));
		views.get("lblsotawatchpostbackground").vw.setHeight((int)((1d * height) - (0.07d * height)));
		
		//BA.debugLines="Label lblSOTAwatchposttitle: Width = 100pct, Height = 0.07h; Top = 0h; Left = 0w; Text size = 1.5 x base text size";
		views.get("lblsotawatchposttitle").vw.setWidth((int)(1d * width));
		// The title fills the band from 0 to 0.07h, which ends where the background begins. Its
		// text is 1.5 times the base size, 32.25 when the base is 21.5.
		views.get("lblsotawatchposttitle").vw.setHeight((int)(0.07d * height));
		views.get("lblsotawatchposttitle").vw.setWidth((int)(1d * width));
		views.get("lblsotawatchposttitle").vw.setTop((int)(0d * height));
		views.get("lblsotawatchposttitle").vw.setLeft((int)(0d * width));
		((LayoutBuilder.DesignerTextSizeMethod)views.get("lblsotawatchposttitle").vw).setTextSize((float) (Double.parseDouble(_base_textsize) * 1.5));
		
		//BA.debugLines="Rows: y1 = 0.07h; y2 = 0.13h; y3 = 0.19h; y4 = 0.25h; y5 = 0.325h; y6 = 0.395h; y7 = 0.46h";
		//BA.debugLines="Label lblSOTAwatchpostcall: Left = 0pct, Width = 40pct, Top = y1, Height is smallheight; Text size = 1.0 x base text size";
		views.get("lblsotawatchpostcall").vw.setWidth((int)((40d / 100 * width)));
		// Row 1 holds the call label at 0–40%, the callsign field at 38–75% and the clear-data
		// button at 75–100%. The label overlaps the field by 2% of the width.
		views.get("lblsotawatchpostcall").vw.setLeft((int)(0));
		views.get("lblsotawatchpostcall").vw.setTop((int)(Double.parseDouble(_rowstart_1)));
		views.get("lblsotawatchpostcall").vw.setHeight((int)(Double.parseDouble(_rowheight_small)));
		((LayoutBuilder.DesignerTextSizeMethod)views.get("lblsotawatchpostcall").vw).setTextSize((float) (Double.parseDouble(_base_textsize)));
		
		//BA.debugLines="Label lblSOTAwatchpostcallhighlight: Left = 38pct, Width = 37pct, Top = y1, Height is smallheight; Text size = 1.0 x base text size";
		views.get("lblsotawatchpostcallhighlight").vw.setWidth((int)((37d / 100 * width)));
		// This highlight has exactly the rectangle of edtsotawatchpostcallsign below; change both
		// together or the highlight no longer lines up with the field. The same pairing holds for
		// each highlight label and its edit field or spinner in rows 2 and 3.
		views.get("lblsotawatchpostcallhighlight").vw.setLeft((int)((38d / 100 * width)));
		views.get("lblsotawatchpostcallhighlight").vw.setTop((int)(Double.parseDouble(_rowstart_1)));
		views.get("lblsotawatchpostcallhighlight").vw.setHeight((int)(Double.parseDouble(_rowheight_small)));
		((LayoutBuilder.DesignerTextSizeMethod)views.get("lblsotawatchpostcallhighlight").vw).setTextSize((float) (Double.parseDouble(_base_textsize)));
		
		//BA.debugLines="Edittext EDTSOTAwatchpostcallsign: Left = 38pct, Width = 37pct, Top = y1, Height is smallheight; Text size = 1.0 x base text size";
		views.get("edtsotawatchpostcallsign").vw.setWidth((int)((37d / 100 * width)));
		views.get("edtsotawatchpostcallsign").vw.setLeft((int)((38d / 100 * width)));
		views.get("edtsotawatchpostcallsign").vw.setTop((int)(Double.parseDouble(_rowstart_1)));
		views.get("edtsotawatchpostcallsign").vw.setHeight((int)(Double.parseDouble(_rowheight_small)));
		((LayoutBuilder.DesignerTextSizeMethod)views.get("edtsotawatchpostcallsign").vw).setTextSize((float) (Double.parseDouble(_base_textsize)));
		
		//BA.debugLines="Label: lblsotawatchpostsotaref: Left = 0pct; Width = 25pct; Top = y2, Height is smallheight; Text size = 1.0 x base text size";
		views.get("lblsotawatchpostsotaref").vw.setWidth((int)((25d / 100 * width)));
		// Row 2 runs left to right: reference label 0–25%, association field 21–37%, slash 37–40%,
		// region field 40–55%, dash 55–58% and number field 58–74%. The label overlaps the
		// association field by 4%.
		views.get("lblsotawatchpostsotaref").vw.setLeft((int)((0d / 100 * width)));
		views.get("lblsotawatchpostsotaref").vw.setTop((int)(Double.parseDouble(_rowstart_2)));
		views.get("lblsotawatchpostsotaref").vw.setHeight((int)(Double.parseDouble(_rowheight_small)));
		((LayoutBuilder.DesignerTextSizeMethod)views.get("lblsotawatchpostsotaref").vw).setTextSize((float) (Double.parseDouble(_base_textsize)));
		
		//BA.debugLines="Label: lblSOTAwatchpostsotaassochighlight: Left = 21pct; Top = y2, Height is smallheight; Text size = 1.0 x base text size; Width = 16pct";
		views.get("lblsotawatchpostsotaassochighlight").vw.setWidth((int)((16d / 100 * width)));
		views.get("lblsotawatchpostsotaassochighlight").vw.setLeft((int)((21d / 100 * width)));
		views.get("lblsotawatchpostsotaassochighlight").vw.setTop((int)(Double.parseDouble(_rowstart_2)));
		views.get("lblsotawatchpostsotaassochighlight").vw.setHeight((int)(Double.parseDouble(_rowheight_small)));
		((LayoutBuilder.DesignerTextSizeMethod)views.get("lblsotawatchpostsotaassochighlight").vw).setTextSize((float) (Double.parseDouble(_base_textsize)));
		
		//BA.debugLines="Edittext: edtSOTAwatchpostsotaassoc: Left = 21pct; Top = y2, Height is smallheight; Text size = 1.0 x base text size; Width = 16pct";
		views.get("edtsotawatchpostsotaassoc").vw.setWidth((int)((16d / 100 * width)));
		views.get("edtsotawatchpostsotaassoc").vw.setLeft((int)((21d / 100 * width)));
		views.get("edtsotawatchpostsotaassoc").vw.setTop((int)(Double.parseDouble(_rowstart_2)));
		views.get("edtsotawatchpostsotaassoc").vw.setHeight((int)(Double.parseDouble(_rowheight_small)));
		((LayoutBuilder.DesignerTextSizeMethod)views.get("edtsotawatchpostsotaassoc").vw).setTextSize((float) (Double.parseDouble(_base_textsize)));
		
		//BA.debugLines="Label: lblsotawatchpostsotaslash: Left = 37pct, Width = 3pct, Top = y2, Height is smallheight; Text size = 1.0 x base text size";
		views.get("lblsotawatchpostsotaslash").vw.setWidth((int)((3d / 100 * width)));
		views.get("lblsotawatchpostsotaslash").vw.setLeft((int)((37d / 100 * width)));
		views.get("lblsotawatchpostsotaslash").vw.setTop((int)(Double.parseDouble(_rowstart_2)));
		views.get("lblsotawatchpostsotaslash").vw.setHeight((int)(Double.parseDouble(_rowheight_small)));
		((LayoutBuilder.DesignerTextSizeMethod)views.get("lblsotawatchpostsotaslash").vw).setTextSize((float) (Double.parseDouble(_base_textsize)));
		
		//BA.debugLines="Edittext EDTSOTAwatchpostsotaregion: Left = 40pct, Width = 15pct, Top = y2, Height is smallheight; Text size = 1.0 x base text size";
		views.get("edtsotawatchpostsotaregion").vw.setWidth((int)((15d / 100 * width)));
		views.get("edtsotawatchpostsotaregion").vw.setLeft((int)((40d / 100 * width)));
		views.get("edtsotawatchpostsotaregion").vw.setTop((int)(Double.parseDouble(_rowstart_2)));
		views.get("edtsotawatchpostsotaregion").vw.setHeight((int)(Double.parseDouble(_rowheight_small)));
		((LayoutBuilder.DesignerTextSizeMethod)views.get("edtsotawatchpostsotaregion").vw).setTextSize((float) (Double.parseDouble(_base_textsize)));
		
		//BA.debugLines="Label: lblSOTAwatchpostsotaregionhighlight: Left = 40pct, Width = 15pct, Top = y2, Height is smallheight; Text size = 1.0 x base text size";
		views.get("lblsotawatchpostsotaregionhighlight").vw.setWidth((int)((15d / 100 * width)));
		views.get("lblsotawatchpostsotaregionhighlight").vw.setLeft((int)((40d / 100 * width)));
		views.get("lblsotawatchpostsotaregionhighlight").vw.setTop((int)(Double.parseDouble(_rowstart_2)));
		views.get("lblsotawatchpostsotaregionhighlight").vw.setHeight((int)(Double.parseDouble(_rowheight_small)));
		((LayoutBuilder.DesignerTextSizeMethod)views.get("lblsotawatchpostsotaregionhighlight").vw).setTextSize((float) (Double.parseDouble(_base_textsize)));
		
		//BA.debugLines="Label: lblSOTAwatchpostsotadash: Left = 55pct, Width = 3pct, Top = y2, Height is smallheight; Text size = 1.0 x base text size";
		views.get("lblsotawatchpostsotadash").vw.setWidth((int)((3d / 100 * width)));
		views.get("lblsotawatchpostsotadash").vw.setLeft((int)((55d / 100 * width)));
		views.get("lblsotawatchpostsotadash").vw.setTop((int)(Double.parseDouble(_rowstart_2)));
		views.get("lblsotawatchpostsotadash").vw.setHeight((int)(Double.parseDouble(_rowheight_small)));
		((LayoutBuilder.DesignerTextSizeMethod)views.get("lblsotawatchpostsotadash").vw).setTextSize((float) (Double.parseDouble(_base_textsize)));
		
		//BA.debugLines="Edittext: edtSOTAwatchpostsotanumber: Left = 58pct, Width = 16pct, Top = y2, Height is smallheight; Text size = 1.0 x base text size";
		views.get("edtsotawatchpostsotanumber").vw.setWidth((int)((16d / 100 * width)));
		views.get("edtsotawatchpostsotanumber").vw.setLeft((int)((58d / 100 * width)));
		views.get("edtsotawatchpostsotanumber").vw.setTop((int)(Double.parseDouble(_rowstart_2)));
		views.get("edtsotawatchpostsotanumber").vw.setHeight((int)(Double.parseDouble(_rowheight_small)));
		((LayoutBuilder.DesignerTextSizeMethod)views.get("edtsotawatchpostsotanumber").vw).setTextSize((float) (Double.parseDouble(_base_textsize)));
		
		//BA.debugLines="Label: lblSOTAwatchpostsotanumberhighlight: Left = 58pct, Width = 16pct, Top = y2, Height is smallheight; Text size = 1.0 x base text size";
		views.get("lblsotawatchpostsotanumberhighlight").vw.setWidth((int)((16d / 100 * width)));
		views.get("lblsotawatchpostsotanumberhighlight").vw.setLeft((int)((58d / 100 * width)));
		views.get("lblsotawatchpostsotanumberhighlight").vw.setTop((int)(Double.parseDouble(_rowstart_2)));
		views.get("lblsotawatchpostsotanumberhighlight").vw.setHeight((int)(Double.parseDouble(_rowheight_small)));
		((LayoutBuilder.DesignerTextSizeMethod)views.get("lblsotawatchpostsotanumberhighlight").vw).setTextSize((float) (Double.parseDouble(_base_textsize)));
		
		//BA.debugLines="Button: btnSOTAwatchpostcleardata: Height is smallheight, Top = y1, Width is 0.25w; Right aligned; Text size = 1.0 x base text size";
		views.get("btnsotawatchpostcleardata").vw.setWidth((int)((25d / 100 * width)));
		// Right-aligned: left is the full width minus the button's own width, read back from the
		// view, so the setWidth above must come first. At width 1080 the button is 270 wide with
		// left 810. The callsign field ends at 809 (410 + 399), leaving a 1 px gap from
		// truncation.
		views.get("btnsotawatchpostcleardata").vw.setLeft((int)((100d / 100 * width) - (views.get("btnsotawatchpostcleardata").vw.getWidth())));
		views.get("btnsotawatchpostcleardata").vw.setTop((int)(Double.parseDouble(_rowstart_1)));
		views.get("btnsotawatchpostcleardata").vw.setHeight((int)(Double.parseDouble(_rowheight_small)));
		((LayoutBuilder.DesignerTextSizeMethod)views.get("btnsotawatchpostcleardata").vw).setTextSize((float) (Double.parseDouble(_base_textsize)));
		
		//BA.debugLines="Label: lblSOTAwatchpostfreq: Left = 0w, Top = y3, Width = 40pct, Height is smallheight; Text size = 1.0 x base text size";
		views.get("lblsotawatchpostfreq").vw.setWidth((int)((40d / 100 * width)));
		// Row 3 holds the frequency label at 0–40%, the frequency field at 39–66%, the mode label
		// at 66–80% and the mode spinner at 80–100%.
		views.get("lblsotawatchpostfreq").vw.setLeft((int)((0d / 100 * width)));
		views.get("lblsotawatchpostfreq").vw.setTop((int)(Double.parseDouble(_rowstart_3)));
		views.get("lblsotawatchpostfreq").vw.setHeight((int)(Double.parseDouble(_rowheight_small)));
		((LayoutBuilder.DesignerTextSizeMethod)views.get("lblsotawatchpostfreq").vw).setTextSize((float) (Double.parseDouble(_base_textsize)));
		
		//BA.debugLines="Label: LBLSOTAwatchpostfreqhighlight: Left = 39pct, Top = y3; Width = 27pct, Height is smallheight; Text size = 1.0 x base text size";
		views.get("lblsotawatchpostfreqhighlight").vw.setWidth((int)((27d / 100 * width)));
		views.get("lblsotawatchpostfreqhighlight").vw.setLeft((int)((39d / 100 * width)));
		views.get("lblsotawatchpostfreqhighlight").vw.setTop((int)(Double.parseDouble(_rowstart_3)));
		views.get("lblsotawatchpostfreqhighlight").vw.setHeight((int)(Double.parseDouble(_rowheight_small)));
		((LayoutBuilder.DesignerTextSizeMethod)views.get("lblsotawatchpostfreqhighlight").vw).setTextSize((float) (Double.parseDouble(_base_textsize)));
		
		//BA.debugLines="EditText EDTSOTAwatchpostfreq: Left = 39pct, Top = y3; Width = 27pct, Height is smallheight; Text size = 1.0 x base text size";
		views.get("edtsotawatchpostfreq").vw.setWidth((int)((27d / 100 * width)));
		views.get("edtsotawatchpostfreq").vw.setLeft((int)((39d / 100 * width)));
		views.get("edtsotawatchpostfreq").vw.setTop((int)(Double.parseDouble(_rowstart_3)));
		views.get("edtsotawatchpostfreq").vw.setHeight((int)(Double.parseDouble(_rowheight_small)));
		((LayoutBuilder.DesignerTextSizeMethod)views.get("edtsotawatchpostfreq").vw).setTextSize((float) (Double.parseDouble(_base_textsize)));
		
		//BA.debugLines="Label: lblSOTAwatchpostmode: Left = 66pct, Width = 14pct, Top = y3, Height is smallheight; Text size = 1.0 x base text size";
		views.get("lblsotawatchpostmode").vw.setWidth((int)((14d / 100 * width)));
		views.get("lblsotawatchpostmode").vw.setLeft((int)((66d / 100 * width)));
		views.get("lblsotawatchpostmode").vw.setTop((int)(Double.parseDouble(_rowstart_3)));
		views.get("lblsotawatchpostmode").vw.setHeight((int)(Double.parseDouble(_rowheight_small)));
		((LayoutBuilder.DesignerTextSizeMethod)views.get("lblsotawatchpostmode").vw).setTextSize((float) (Double.parseDouble(_base_textsize)));
		
		//BA.debugLines="Spinner: SPNSOTAwatchpostmode = Left = 80pct, Width = 20pct, Top = y3, Height is smallheight; Text size = 1.0 x base text size";
		views.get("spnsotawatchpostmode").vw.setWidth((int)((20d / 100 * width)));
		views.get("spnsotawatchpostmode").vw.setLeft((int)((80d / 100 * width)));
		views.get("spnsotawatchpostmode").vw.setTop((int)(Double.parseDouble(_rowstart_3)));
		views.get("spnsotawatchpostmode").vw.setHeight((int)(Double.parseDouble(_rowheight_small)));
		((LayoutBuilder.DesignerTextSizeMethod)views.get("spnsotawatchpostmode").vw).setTextSize((float) (Double.parseDouble(_base_textsize)));
		
		//BA.debugLines="Label: lblSOTAwatchpostmodehighlight: Left = 80pct, Width = 20pct, Top = y3, Height is smallheight; Text size = 1.0 x base text size";
		views.get("lblsotawatchpostmodehighlight").vw.setWidth((int)((20d / 100 * width)));
		views.get("lblsotawatchpostmodehighlight").vw.setLeft((int)((80d / 100 * width)));
		views.get("lblsotawatchpostmodehighlight").vw.setTop((int)(Double.parseDouble(_rowstart_3)));
		views.get("lblsotawatchpostmodehighlight").vw.setHeight((int)(Double.parseDouble(_rowheight_small)));
		((LayoutBuilder.DesignerTextSizeMethod)views.get("lblsotawatchpostmodehighlight").vw).setTextSize((float) (Double.parseDouble(_base_textsize)));
		
		//BA.debugLines="Label: lblSOTAwatchpostcomment: Left = 0pct, Width = 21pct, Top = y4, Height is smallheight; Text size = 1.0 x base text size";
		views.get("lblsotawatchpostcomment").vw.setWidth((int)((21d / 100 * width)));
		// Row 4 holds the comment label at 0–21% and the comment field at 19–98%; the field leaves
		// 2% free on the right.
		views.get("lblsotawatchpostcomment").vw.setLeft((int)((0d / 100 * width)));
		views.get("lblsotawatchpostcomment").vw.setTop((int)(Double.parseDouble(_rowstart_4)));
		views.get("lblsotawatchpostcomment").vw.setHeight((int)(Double.parseDouble(_rowheight_small)));
		((LayoutBuilder.DesignerTextSizeMethod)views.get("lblsotawatchpostcomment").vw).setTextSize((float) (Double.parseDouble(_base_textsize)));
		
		//BA.debugLines="Edit text: edtSOTAwatchpostcomment: Left = 19pct, Width = 79pct, Top = y4, Height is smallheight; Text size = 1.0 x base text size";
		views.get("edtsotawatchpostcomment").vw.setWidth((int)((79d / 100 * width)));
		views.get("edtsotawatchpostcomment").vw.setLeft((int)((19d / 100 * width)));
		views.get("edtsotawatchpostcomment").vw.setTop((int)(Double.parseDouble(_rowstart_4)));
		views.get("edtsotawatchpostcomment").vw.setHeight((int)(Double.parseDouble(_rowheight_small)));
		((LayoutBuilder.DesignerTextSizeMethod)views.get("edtsotawatchpostcomment").vw).setTextSize((float) (Double.parseDouble(_base_textsize)));
		
		//BA.debugLines="Label: lblSOTAspot_comment_underline: Width same as lblSOTAwatchpostcomment; Left = lblSOTAwatchpostcomment; Height = 0.003h, Top up 0.02h";
		views.get("lbl_sotaspot_comment_underline").vw.setWidth((int)(views.get("lblsotawatchpostcomment").vw.getWidth()));
		// The underline copies the comment label's final position, so these reads must stay after
		// that label is placed. Its top is the label's bottom minus 0.02h and it is 0.003h tall.
		// At h = 1920 that is 480 + 134 − 38.4 = 575.6, so top 575 and height 5.
		views.get("lbl_sotaspot_comment_underline").vw.setLeft((int)(views.get("lblsotawatchpostcomment").vw.getLeft()));
		views.get("lbl_sotaspot_comment_underline").vw.setTop((int)(views.get("lblsotawatchpostcomment").vw.getTop() + views.get("lblsotawatchpostcomment").vw.getHeight() - 0.02d * height));
		views.get("lbl_sotaspot_comment_underline").vw.setHeight((int)(0.003d * height));
		
		//BA.debugLines="Label lbl_SOTAspot_type: Width = 23pct, Left = 0pct, top = y5, height = smallheight; Text size = 1.0 x base text size";
		views.get("lbl_sotaspot_type").vw.setWidth((int)((23d / 100 * width)));
		views.get("lbl_sotaspot_type").vw.setLeft((int)((0d / 100 * width)));
		views.get("lbl_sotaspot_type").vw.setTop((int)(Double.parseDouble(_rowstart_5)));
		views.get("lbl_sotaspot_type").vw.setHeight((int)(Double.parseDouble(_rowheight_small)));
		((LayoutBuilder.DesignerTextSizeMethod)views.get("lbl_sotaspot_type").vw).setTextSize((float) (Double.parseDouble(_base_textsize)));
		
		//BA.debugLines="Panel pnlSOTAspot_type: Width = 100pct, Left = 0pct, top = y5, height = smallheight";
		views.get("pnlsotaspot_type").vw.setWidth((int)((100d / 100 * width)));
		// In row 5 this panel spans the whole width behind the type label (0–23%) and the three
		// radio buttons (23–51%, 50–75% and 75–100%). The first two buttons overlap by 1%.
		views.get("pnlsotaspot_type").vw.setLeft((int)((0d / 100 * width)));
		views.get("pnlsotaspot_type").vw.setTop((int)(Double.parseDouble(_rowstart_5)));
		views.get("pnlsotaspot_type").vw.setHeight((int)(Double.parseDouble(_rowheight_small)));
		
		//BA.debugLines="Radio button RBTSOTAspot_type_normal: Width 28pct, left = 23%, top = y5, hieght = smallheight = text size 1x";
		views.get("rbtsotaspot_type_normal").vw.setWidth((int)((28d / 100 * width)));
		views.get("rbtsotaspot_type_normal").vw.setLeft((int)((23d / 100 * width)));
		views.get("rbtsotaspot_type_normal").vw.setTop((int)(Double.parseDouble(_rowstart_5)));
		views.get("rbtsotaspot_type_normal").vw.setHeight((int)(Double.parseDouble(_rowheight_small)));
		((LayoutBuilder.DesignerTextSizeMethod)views.get("rbtsotaspot_type_normal").vw).setTextSize((float) (Double.parseDouble(_base_textsize)));
		
		//BA.debugLines="Radio button RBTSOTAspot_type_qrt: Width 25pct, left = 50% , top = y5, hieght = smallheight = text size 1x";
		views.get("rbtsotaspot_type_qrt").vw.setWidth((int)((25d / 100 * width)));
		views.get("rbtsotaspot_type_qrt").vw.setLeft((int)((50d / 100 * width)));
		views.get("rbtsotaspot_type_qrt").vw.setTop((int)(Double.parseDouble(_rowstart_5)));
		views.get("rbtsotaspot_type_qrt").vw.setHeight((int)(Double.parseDouble(_rowheight_small)));
		((LayoutBuilder.DesignerTextSizeMethod)views.get("rbtsotaspot_type_qrt").vw).setTextSize((float) (Double.parseDouble(_base_textsize)));
		
		//BA.debugLines="Radio button RBTSOTAspot_type_test: Width 25pct, left = 75% , top = y5, hieght = smallheight = text size 1x";
		views.get("rbtsotaspot_type_test").vw.setWidth((int)((25d / 100 * width)));
		views.get("rbtsotaspot_type_test").vw.setLeft((int)((75d / 100 * width)));
		views.get("rbtsotaspot_type_test").vw.setTop((int)(Double.parseDouble(_rowstart_5)));
		views.get("rbtsotaspot_type_test").vw.setHeight((int)(Double.parseDouble(_rowheight_small)));
		((LayoutBuilder.DesignerTextSizeMethod)views.get("rbtsotaspot_type_test").vw).setTextSize((float) (Double.parseDouble(_base_textsize)));
		
		//BA.debugLines="Button: BTNSOTAwatchpostselfspot: Left = 0pct, Width = 25pct, Top = y6; Text size = 1.0 x base text size";
		views.get("btnsotawatchpostselfspot").vw.setWidth((int)((25d / 100 * width)));
		views.get("btnsotawatchpostselfspot").vw.setLeft((int)((0d / 100 * width)));
		views.get("btnsotawatchpostselfspot").vw.setTop((int)(Double.parseDouble(_rowstart_6)));
		views.get("btnsotawatchpostselfspot").vw.setHeight((int)(Double.parseDouble(_rowheight_small)));
		((LayoutBuilder.DesignerTextSizeMethod)views.get("btnsotawatchpostselfspot").vw).setTextSize((float) (Double.parseDouble(_base_textsize)));
		
		//BA.debugLines="Button: btnSOTAwatchpostlastqso: appears adjacent to self-spot button, with 2% width gap in between";
		views.get("btnsotawatchpostlastqso").vw.setWidth((int)((25d / 100 * width)));
		// Left is this button's own width plus 0.02w, which is 27%, leaving a 2% gap after the
		// self-spot button at 0–25%. It reads its own width, not the self-spot button's, so
		// resizing the self-spot button alone will not move this one. At width 1080, 270 + 21.6
		// gives left 291.
		views.get("btnsotawatchpostlastqso").vw.setLeft((int)((views.get("btnsotawatchpostlastqso").vw.getWidth()) + 0.02d * width));
		views.get("btnsotawatchpostlastqso").vw.setTop((int)(Double.parseDouble(_rowstart_6)));
		views.get("btnsotawatchpostlastqso").vw.setHeight((int)(Double.parseDouble(_rowheight_small)));
		((LayoutBuilder.DesignerTextSizeMethod)views.get("btnsotawatchpostlastqso").vw).setTextSize((float) (Double.parseDouble(_base_textsize)));
		
		//BA.debugLines="Button: BTNSOTAwatchpostaddspot: Left = 55pct, Width = 45pct, Top = y6; Text size = 1.0 x base text size";
		views.get("btnsotawatchpostaddspot").vw.setWidth((int)((45d / 100 * width)));
		views.get("btnsotawatchpostaddspot").vw.setLeft((int)((55d / 100 * width)));
		views.get("btnsotawatchpostaddspot").vw.setTop((int)(Double.parseDouble(_rowstart_6)));
		views.get("btnsotawatchpostaddspot").vw.setHeight((int)(Double.parseDouble(_rowheight_small)));
		((LayoutBuilder.DesignerTextSizeMethod)views.get("btnsotawatchpostaddspot").vw).setTextSize((float) (Double.parseDouble(_base_textsize)));
		
		//BA.debugLines="Label: lblSOTAwatchposthotkey1: Left = 0pct, Width = 9pct, Top = y7, Height is hotkey height; Text size = 1.0 x base text size";
		views.get("lblsotawatchposthotkey1").vw.setWidth((int)((9d / 100 * width)));
		views.get("lblsotawatchposthotkey1").vw.setLeft((int)((0d / 100 * width)));
		views.get("lblsotawatchposthotkey1").vw.setTop((int)(Double.parseDouble(_rowstart_7)));
		// The caption set just below is fixed text and replaces any text from the layout file
		// whenever the script runs. Digit keys 1–9 and 0 are 9% wide at a 10.11% step, a 1.11%
		// gap. The last key sits at 91%, so it ends at the right edge.
		views.get("lblsotawatchposthotkey1").vw.setHeight((int)(Double.parseDouble(_rowheight_hotkey)));
		((TextViewWrapper)views.get("lblsotawatchposthotkey1").vw).setText("1");
		((LayoutBuilder.DesignerTextSizeMethod)views.get("lblsotawatchposthotkey1").vw).setTextSize((float) (Double.parseDouble(_base_textsize)));
		
		//BA.debugLines="Label: lblSOTAwatchposthotkey2: Left = 10.11pct, Width = 9pct, Top = y7, Height is hotkey height; Text size = 1.0 x base text size";
		views.get("lblsotawatchposthotkey2").vw.setWidth((int)((9d / 100 * width)));
		views.get("lblsotawatchposthotkey2").vw.setLeft((int)((10.11d / 100 * width)));
		views.get("lblsotawatchposthotkey2").vw.setTop((int)(Double.parseDouble(_rowstart_7)));
		views.get("lblsotawatchposthotkey2").vw.setHeight((int)(Double.parseDouble(_rowheight_hotkey)));
		((TextViewWrapper)views.get("lblsotawatchposthotkey2").vw).setText("2");
		((LayoutBuilder.DesignerTextSizeMethod)views.get("lblsotawatchposthotkey2").vw).setTextSize((float) (Double.parseDouble(_base_textsize)));
		
		//BA.debugLines="Label: lblSOTAwatchposthotkey3: Left = 20.22pct, Width = 9pct, Top = y7, Height is hotkey height; Text size = 1.0 x base text size";
		views.get("lblsotawatchposthotkey3").vw.setWidth((int)((9d / 100 * width)));
		views.get("lblsotawatchposthotkey3").vw.setLeft((int)((20.22d / 100 * width)));
		views.get("lblsotawatchposthotkey3").vw.setTop((int)(Double.parseDouble(_rowstart_7)));
		views.get("lblsotawatchposthotkey3").vw.setHeight((int)(Double.parseDouble(_rowheight_hotkey)));
		((TextViewWrapper)views.get("lblsotawatchposthotkey3").vw).setText("3");
		((LayoutBuilder.DesignerTextSizeMethod)views.get("lblsotawatchposthotkey3").vw).setTextSize((float) (Double.parseDouble(_base_textsize)));
		
		//BA.debugLines="Label: lblSOTAwatchposthotkey4: Left = 30.33pct, Width = 9pct, Top = y7, Height is hotkey height; Text size = 1.0 x base text size";
		views.get("lblsotawatchposthotkey4").vw.setWidth((int)((9d / 100 * width)));
		views.get("lblsotawatchposthotkey4").vw.setLeft((int)((30.33d / 100 * width)));
		views.get("lblsotawatchposthotkey4").vw.setTop((int)(Double.parseDouble(_rowstart_7)));
		views.get("lblsotawatchposthotkey4").vw.setHeight((int)(Double.parseDouble(_rowheight_hotkey)));
		((TextViewWrapper)views.get("lblsotawatchposthotkey4").vw).setText("4");
		((LayoutBuilder.DesignerTextSizeMethod)views.get("lblsotawatchposthotkey4").vw).setTextSize((float) (Double.parseDouble(_base_textsize)));
		
		//BA.debugLines="Label: lblSOTAwatchposthotkey5: Left = 40.44pct, Width = 9pct, Top = y7, Height is hotkey height; Text size = 1.0 x base text size";
		views.get("lblsotawatchposthotkey5").vw.setWidth((int)((9d / 100 * width)));
		views.get("lblsotawatchposthotkey5").vw.setLeft((int)((40.44d / 100 * width)));
		views.get("lblsotawatchposthotkey5").vw.setTop((int)(Double.parseDouble(_rowstart_7)));
		views.get("lblsotawatchposthotkey5").vw.setHeight((int)(Double.parseDouble(_rowheight_hotkey)));
		((TextViewWrapper)views.get("lblsotawatchposthotkey5").vw).setText("5");
		((LayoutBuilder.DesignerTextSizeMethod)views.get("lblsotawatchposthotkey5").vw).setTextSize((float) (Double.parseDouble(_base_textsize)));
		
		//BA.debugLines="Label: lblSOTAwatchposthotkey6: Left = 50.55pct, Width = 9pct, Top = y7, Height is hotkey height; Text size = 1.0 x base text size";
		views.get("lblsotawatchposthotkey6").vw.setWidth((int)((9d / 100 * width)));
		views.get("lblsotawatchposthotkey6").vw.setLeft((int)((50.55d / 100 * width)));
		views.get("lblsotawatchposthotkey6").vw.setTop((int)(Double.parseDouble(_rowstart_7)));
		views.get("lblsotawatchposthotkey6").vw.setHeight((int)(Double.parseDouble(_rowheight_hotkey)));
		((TextViewWrapper)views.get("lblsotawatchposthotkey6").vw).setText("6");
		((LayoutBuilder.DesignerTextSizeMethod)views.get("lblsotawatchposthotkey6").vw).setTextSize((float) (Double.parseDouble(_base_textsize)));
		
		//BA.debugLines="Label: lblSOTAwatchposthotkey7: Left = 60.66pct, Width = 9pct, Top = y7, Height is hotkey height; Text size = 1.0 x base text size";
		views.get("lblsotawatchposthotkey7").vw.setWidth((int)((9d / 100 * width)));
		views.get("lblsotawatchposthotkey7").vw.setLeft((int)((60.66d / 100 * width)));
		views.get("lblsotawatchposthotkey7").vw.setTop((int)(Double.parseDouble(_rowstart_7)));
		views.get("lblsotawatchposthotkey7").vw.setHeight((int)(Double.parseDouble(_rowheight_hotkey)));
		((TextViewWrapper)views.get("lblsotawatchposthotkey7").vw).setText("7");
		((LayoutBuilder.DesignerTextSizeMethod)views.get("lblsotawatchposthotkey7").vw).setTextSize((float) (Double.parseDouble(_base_textsize)));
		
		//BA.debugLines="Label: lblSOTAwatchposthotkey8: Left = 70.77pct, Width = 9pct, Top = y7, Height is hotkey height; Text size = 1.0 x base text size";
		views.get("lblsotawatchposthotkey8").vw.setWidth((int)((9d / 100 * width)));
		views.get("lblsotawatchposthotkey8").vw.setLeft((int)((70.77d / 100 * width)));
		views.get("lblsotawatchposthotkey8").vw.setTop((int)(Double.parseDouble(_rowstart_7)));
		views.get("lblsotawatchposthotkey8").vw.setHeight((int)(Double.parseDouble(_rowheight_hotkey)));
		((TextViewWrapper)views.get("lblsotawatchposthotkey8").vw).setText("8");
		((LayoutBuilder.DesignerTextSizeMethod)views.get("lblsotawatchposthotkey8").vw).setTextSize((float) (Double.parseDouble(_base_textsize)));
		
		//BA.debugLines="Label: lblSOTAwatchposthotkey9: Left = 80.88pct, Width = 9pct, Top = y7, Height is hotkey height; Text size = 1.0 x base text size";
		views.get("lblsotawatchposthotkey9").vw.setWidth((int)((9d / 100 * width)));
		views.get("lblsotawatchposthotkey9").vw.setLeft((int)((80.88d / 100 * width)));
		views.get("lblsotawatchposthotkey9").vw.setTop((int)(Double.parseDouble(_rowstart_7)));
		views.get("lblsotawatchposthotkey9").vw.setHeight((int)(Double.parseDouble(_rowheight_hotkey)));
		((TextViewWrapper)views.get("lblsotawatchposthotkey9").vw).setText("9");
		((LayoutBuilder.DesignerTextSizeMethod)views.get("lblsotawatchposthotkey9").vw).setTextSize((float) (Double.parseDouble(_base_textsize)));
		
		//BA.debugLines="Label: lblSOTAwatchposthotkey0: Left = 91pct, Width = 9pct, Top = y7, Height is hotkey height; Text size = 1.0 x base text size";
		views.get("lblsotawatchposthotkey0").vw.setWidth((int)((9d / 100 * width)));
		views.get("lblsotawatchposthotkey0").vw.setLeft((int)((91d / 100 * width)));
		views.get("lblsotawatchposthotkey0").vw.setTop((int)(Double.parseDouble(_rowstart_7)));
		views.get("lblsotawatchposthotkey0").vw.setHeight((int)(Double.parseDouble(_rowheight_hotkey)));
		((TextViewWrapper)views.get("lblsotawatchposthotkey0").vw).setText("0");
		((LayoutBuilder.DesignerTextSizeMethod)views.get("lblsotawatchposthotkey0").vw).setTextSize((float) (Double.parseDouble(_base_textsize)));
		
		//BA.debugLines="Label: lblSOTAwatchposthotkeyvk1: Left = 0pct, Width = 11.53750pct, Top = y7, Height is hotkey height; Text size = 1.0 x base text size";
		views.get("lblsotawatchposthotkeyvk1").vw.setWidth((int)((11.537500d / 100 * width)));
		// The eight VK keys are 11.5375% wide at a 12.6375% step, a 1.1% gap. Since 7 × 12.6375 =
		// 88.4625 and 88.4625 + 11.5375 = 100, the eighth key ends exactly at the right edge. They
		// share row 7 and the hotkey height with the digit keys.
		views.get("lblsotawatchposthotkeyvk1").vw.setLeft((int)((0d / 100 * width)));
		views.get("lblsotawatchposthotkeyvk1").vw.setTop((int)(Double.parseDouble(_rowstart_7)));
		views.get("lblsotawatchposthotkeyvk1").vw.setHeight((int)(Double.parseDouble(_rowheight_hotkey)));
		((TextViewWrapper)views.get("lblsotawatchposthotkeyvk1").vw).setText("VK1");
		((LayoutBuilder.DesignerTextSizeMethod)views.get("lblsotawatchposthotkeyvk1").vw).setTextSize((float) (Double.parseDouble(_base_textsize)));
		
		//BA.debugLines="Label: lblSOTAwatchposthotkeyvk2: Left = 12.63750pct, Width = 11.53750pct, Top = y7, Height is hotkey height; Text size = 1.0 x base text size";
		views.get("lblsotawatchposthotkeyvk2").vw.setWidth((int)((11.537500d / 100 * width)));
		views.get("lblsotawatchposthotkeyvk2").vw.setLeft((int)((12.637500d / 100 * width)));
		views.get("lblsotawatchposthotkeyvk2").vw.setTop((int)(Double.parseDouble(_rowstart_7)));
		views.get("lblsotawatchposthotkeyvk2").vw.setHeight((int)(Double.parseDouble(_rowheight_hotkey)));
		((TextViewWrapper)views.get("lblsotawatchposthotkeyvk2").vw).setText("VK2");
		((LayoutBuilder.DesignerTextSizeMethod)views.get("lblsotawatchposthotkeyvk2").vw).setTextSize((float) (Double.parseDouble(_base_textsize)));
		
		//BA.debugLines="Label: lblSOTAwatchposthotkeyvk3: Left = 25.2750pct, Width = 11.53750pct, Top = y7, Height is hotkey height; Text size = 1.0 x base text size";
		views.get("lblsotawatchposthotkeyvk3").vw.setWidth((int)((11.537500d / 100 * width)));
		views.get("lblsotawatchposthotkeyvk3").vw.setLeft((int)((25.275000d / 100 * width)));
		views.get("lblsotawatchposthotkeyvk3").vw.setTop((int)(Double.parseDouble(_rowstart_7)));
		views.get("lblsotawatchposthotkeyvk3").vw.setHeight((int)(Double.parseDouble(_rowheight_hotkey)));
		((TextViewWrapper)views.get("lblsotawatchposthotkeyvk3").vw).setText("VK3");
		((LayoutBuilder.DesignerTextSizeMethod)views.get("lblsotawatchposthotkeyvk3").vw).setTextSize((float) (Double.parseDouble(_base_textsize)));
		
		//BA.debugLines="Label: lblSOTAwatchposthotkeyvk4: Left = 37.9125pct, Width = 11.53750pct, Top = y7, Height is hotkey height; Text size = 1.0 x base text size";
		views.get("lblsotawatchposthotkeyvk4").vw.setWidth((int)((11.537500d / 100 * width)));
		views.get("lblsotawatchposthotkeyvk4").vw.setLeft((int)((37.912500d / 100 * width)));
		views.get("lblsotawatchposthotkeyvk4").vw.setTop((int)(Double.parseDouble(_rowstart_7)));
		views.get("lblsotawatchposthotkeyvk4").vw.setHeight((int)(Double.parseDouble(_rowheight_hotkey)));
		((TextViewWrapper)views.get("lblsotawatchposthotkeyvk4").vw).setText("VK4");
		((LayoutBuilder.DesignerTextSizeMethod)views.get("lblsotawatchposthotkeyvk4").vw).setTextSize((float) (Double.parseDouble(_base_textsize)));
		
		//BA.debugLines="Label: lblSOTAwatchposthotkeyvk5: Left = 50.55pct, Width = 11.53750pct, Top = y7, Height is hotkey height; Text size = 1.0 x base text size";
		views.get("lblsotawatchposthotkeyvk5").vw.setWidth((int)((11.537500d / 100 * width)));
		views.get("lblsotawatchposthotkeyvk5").vw.setLeft((int)((50.550000d / 100 * width)));
		views.get("lblsotawatchposthotkeyvk5").vw.setTop((int)(Double.parseDouble(_rowstart_7)));
		views.get("lblsotawatchposthotkeyvk5").vw.setHeight((int)(Double.parseDouble(_rowheight_hotkey)));
		((TextViewWrapper)views.get("lblsotawatchposthotkeyvk5").vw).setText("VK5");
		((LayoutBuilder.DesignerTextSizeMethod)views.get("lblsotawatchposthotkeyvk5").vw).setTextSize((float) (Double.parseDouble(_base_textsize)));
		
		//BA.debugLines="Label: lblSOTAwatchposthotkeyvk6: Left = 63.1875pct, Width = 11.53750pct, Top = y7, Height is hotkey height; Text size = 1.0 x base text size";
		views.get("lblsotawatchposthotkeyvk6").vw.setWidth((int)((11.537500d / 100 * width)));
		views.get("lblsotawatchposthotkeyvk6").vw.setLeft((int)((63.187500d / 100 * width)));
		views.get("lblsotawatchposthotkeyvk6").vw.setTop((int)(Double.parseDouble(_rowstart_7)));
		views.get("lblsotawatchposthotkeyvk6").vw.setHeight((int)(Double.parseDouble(_rowheight_hotkey)));
		((TextViewWrapper)views.get("lblsotawatchposthotkeyvk6").vw).setText("VK6");
		((LayoutBuilder.DesignerTextSizeMethod)views.get("lblsotawatchposthotkeyvk6").vw).setTextSize((float) (Double.parseDouble(_base_textsize)));
		
		//BA.debugLines="Label: lblSOTAwatchposthotkeyvk7: Left = 75.825pct, Width = 11.53750pct, Top = y7, Height is hotkey height; Text size = 1.0 x base text size";
		views.get("lblsotawatchposthotkeyvk7").vw.setWidth((int)((11.537500d / 100 * width)));
		views.get("lblsotawatchposthotkeyvk7").vw.setLeft((int)((75.825000d / 100 * width)));
		views.get("lblsotawatchposthotkeyvk7").vw.setTop((int)(Double.parseDouble(_rowstart_7)));
		views.get("lblsotawatchposthotkeyvk7").vw.setHeight((int)(Double.parseDouble(_rowheight_hotkey)));
		((TextViewWrapper)views.get("lblsotawatchposthotkeyvk7").vw).setText("VK7");
		((LayoutBuilder.DesignerTextSizeMethod)views.get("lblsotawatchposthotkeyvk7").vw).setTextSize((float) (Double.parseDouble(_base_textsize)));
		
		//BA.debugLines="Label: lblSOTAwatchposthotkeyvk8: Left = 88.4625pct, Width = 11.53750pct, Top = y7, Height is hotkey height; Text size = 1.0 x base text size";
		views.get("lblsotawatchposthotkeyvk8").vw.setWidth((int)((11.537500d / 100 * width)));
		views.get("lblsotawatchposthotkeyvk8").vw.setLeft((int)((88.462500d / 100 * width)));
		views.get("lblsotawatchposthotkeyvk8").vw.setTop((int)(Double.parseDouble(_rowstart_7)));
		views.get("lblsotawatchposthotkeyvk8").vw.setHeight((int)(Double.parseDouble(_rowheight_hotkey)));
		((TextViewWrapper)views.get("lblsotawatchposthotkeyvk8").vw).setText("VK8");
		((LayoutBuilder.DesignerTextSizeMethod)views.get("lblsotawatchposthotkeyvk8").vw).setTextSize((float) (Double.parseDouble(_base_textsize)));
		
		//BA.debugLines="Label: lblSOTAwatchpostonetimecode: Width = 35pct, Left = 0pct; Top = y7, Height is smallheight; Text size = 1.0 x base text size";
		views.get("lblsotawatchpostonetimecode").vw.setWidth((int)((35d / 100 * width)));
		views.get("lblsotawatchpostonetimecode").vw.setLeft((int)((0d / 100 * width)));
		// The one-time-code label (0–35%) and field (27–52%) also start at row 7, the same top as
		// both hotkey sets and lblsota_blocked, so any of these groups shown together overlap.
		// They use the standard row height, not the hotkey height.
		views.get("lblsotawatchpostonetimecode").vw.setTop((int)(Double.parseDouble(_rowstart_7)));
		views.get("lblsotawatchpostonetimecode").vw.setHeight((int)(Double.parseDouble(_rowheight_small)));
		((LayoutBuilder.DesignerTextSizeMethod)views.get("lblsotawatchpostonetimecode").vw).setTextSize((float) (Double.parseDouble(_base_textsize)));
		
		//BA.debugLines="EDT: EDTSOTAwatchpostonetimecode: Left = 27pct, Width = 25pct, Top = y7, Height is smallheight; Text size = 1.0 x base text size";
		views.get("edtsotawatchpostonetimecode").vw.setWidth((int)((25d / 100 * width)));
		views.get("edtsotawatchpostonetimecode").vw.setLeft((int)((27d / 100 * width)));
		views.get("edtsotawatchpostonetimecode").vw.setTop((int)(Double.parseDouble(_rowstart_7)));
		views.get("edtsotawatchpostonetimecode").vw.setHeight((int)(Double.parseDouble(_rowheight_small)));
		((LayoutBuilder.DesignerTextSizeMethod)views.get("edtsotawatchpostonetimecode").vw).setTextSize((float) (Double.parseDouble(_base_textsize)));
		
		//BA.debugLines="Label: LBLSOTAwatchpostonetimecodehighlight: Left = edtonetimecode.left, Top = edtonetimecode.top, Width = edtonetimecode.width, Height = edtonetimecode.height";
		views.get("lblsotawatchpostonetimecodehighlight").vw.setWidth((int)(views.get("edtsotawatchpostonetimecode").vw.getWidth()));
		// The highlight copies the one-time-code field's final rectangle, so these reads must stay
		// after that field is placed; changing the field moves the highlight with it.
		views.get("lblsotawatchpostonetimecodehighlight").vw.setLeft((int)(views.get("edtsotawatchpostonetimecode").vw.getLeft()));
		views.get("lblsotawatchpostonetimecodehighlight").vw.setTop((int)(views.get("edtsotawatchpostonetimecode").vw.getTop()));
		views.get("lblsotawatchpostonetimecodehighlight").vw.setHeight((int)(views.get("edtsotawatchpostonetimecode").vw.getHeight()));
		
		//BA.debugLines="Label: lblSOTA_blocked: Left = 0, Width = 100pct, Top = y7, Height = 0.12h; Text size = 1.0 x base text size";
		views.get("lblsota_blocked").vw.setWidth((int)((100d / 100 * width)));
		views.get("lblsota_blocked").vw.setLeft((int)((0d / 100 * width)));
		views.get("lblsota_blocked").vw.setTop((int)(Double.parseDouble(_rowstart_7)));
		// The blocked label is 0.12h tall from row 7, reaching 0.58h. At h = 1920 that is 883 to
		// 1113 px (230 from 230.4), taller than any other row-7 view.
		views.get("lblsota_blocked").vw.setHeight((int)((0.12d * height)));
		((LayoutBuilder.DesignerTextSizeMethod)views.get("lblsota_blocked").vw).setTextSize((float) (Double.parseDouble(_base_textsize)));
		
		//BA.debugLines="Panel: pnlSOTAComments: width = comment edit width - 0.01w, left = comment edit left, height = 0.2h, top = just below the comment edit";
		views.get("pnlsotacomments").vw.setWidth((int)((views.get("edtsotawatchpostcomment").vw.getWidth()) - 0.01d * width));
		// The panel hangs directly below the comment field. Its left equals the field's, its top
		// is the field's bottom, and it is 0.01w narrower. It depends on the field already being
		// placed. At 1080 × 1920 the width is 853 − 10.8, giving 842, the top is 480 + 134 = 614
		// and the height is 384. It therefore covers rows 5 and 6 and the top of row 7.
		views.get("pnlsotacomments").vw.setLeft((int)(views.get("edtsotawatchpostcomment").vw.getLeft()));
		views.get("pnlsotacomments").vw.setTop((int)(views.get("edtsotawatchpostcomment").vw.getTop() + views.get("edtsotawatchpostcomment").vw.getHeight()));
		views.get("pnlsotacomments").vw.setHeight((int)(0.2d * height));
		
		//BA.debugLines="ListView: listviewSOTAspotcomments: width = 79pct, left = 19pct, height = 0.2h, top = y4 + 0.07h; hidden";
		views.get("listviewsota_spot_comments").vw.setWidth((int)(views.get("edtsotawatchpostcomment").vw.getWidth()));
		// The list view takes the same left, top and height as pnlsotacomments but the comment
		// field's full width, so it is 0.01w wider than the panel.
		views.get("listviewsota_spot_comments").vw.setLeft((int)(views.get("edtsotawatchpostcomment").vw.getLeft()));
		views.get("listviewsota_spot_comments").vw.setTop((int)(views.get("edtsotawatchpostcomment").vw.getTop() + views.get("edtsotawatchpostcomment").vw.getHeight()));
		views.get("listviewsota_spot_comments").vw.setHeight((int)(0.2d * height));
		// BA.parseBoolean("false") yields false, so the list view is hidden every time this script
		// is applied, whatever visibility it had before.
		views.get("listviewsota_spot_comments").vw.setVisible(BA.parseBoolean("false"));
	}
}
