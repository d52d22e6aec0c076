/*
 * Lays out the views of a form for a screen of the given width and height, and sets their text
 * sizes from one value derived from the screen size. A global scale pass runs first. Then one font
 * size and a set of row tops are computed as fractions of the height, kept as strings, and parsed
 * back at each use. Each view gets its left, top, width and height in its own block, mostly as
 * fractions of the width. Some views copy their rectangle from a view placed earlier, so those
 * blocks must stay after the views they read. A key missing from the map makes views.get return
 * null, and the next call then throws a NullPointerException.
 */
package com.galmetra.VKportalog.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

/**
 * Holds only the static layout method, so no state is kept between calls.
 */
public class LS_parksnpeaks_post {

/**
 * Works entirely by mutating the wrapped views in the map and returns nothing; scale converts the
 * 320x480 reference into the same units as width and height, so the font calculation below stays
 * independent of pixel density.
 */
public static void LS_general(LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
// scaleAll runs once, at rate 1.0, which replaces the 0.3 set first.
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.setScaleRate(1.0);
// The views placed below are each given an explicit left, top, width and height afterwards, so
// this pass only shapes views in the map that no block here touches.
LayoutBuilder.scaleAll(views);
// Deviation of the screen size from a 320x480 reference, used to scale the font size
final String zdev = BA.NumberToString((width*1d+height*1d) / (320d*scale + 480d*scale) - 1);
// At the reference size zdev is 0 and Font1 is 11; if width plus height is 1.5 times 800*scale,
// zdev is 0.5 and Font1 is 11 + 6 = 17, while smaller screens give a negative zdev and a smaller
// font, reaching 0 when width plus height is one twelfth of the reference.
final String Font1 = BA.NumberToString(11+(Double.parseDouble(zdev) * 12));
// F1h is the height of every row of controls, 7% of the screen height; r2 has the same value, so
// the first row starts right where the title strip, 0 to 0.07*height, ends.
final String F1h = BA.NumberToString(height * 0.07);
final String r2 = BA.NumberToString(height * 0.07);
// Row tops r2 to r7 step by 0.06*height while each row is 0.07*height tall, so neighbouring rows
// overlap by 0.01*height; with height 1000 the rows start at 70, 130, 190, 250, 310 and 370, and
// r8 at 445 leaves a 5 pixel gap after r7's row ends at 440.
final String r3 = BA.NumberToString(height * 0.13);
final String r4 = BA.NumberToString(height * 0.19);
final String r5 = BA.NumberToString(height * 0.25);
final String r6 = BA.NumberToString(height * 0.31);
final String r7 = BA.NumberToString(height * 0.37);
final String r8 = BA.NumberToString(height * 0.445);
// With height 1000 Hidden is 500, below the end of r8's row at 515; it is only used as the base
// for the full-width block near the end.
final String Hidden = BA.NumberToString(height * 0.50);
{
// The background spans the full width from the bottom of the title to the bottom of the screen:
// with height 1000 its top is 70 and its height 930.
final ViewWrapperAndAnchor vwGVA = views.get("lblparksnpeakspostbackground");
	  vwGVA.vw.setLeft(0);
 vwGVA.vw.setWidth(((int)(1d*width - 0d)));
 vwGVA.vw.setTop((int) (height * 0.07));
 vwGVA.vw.setHeight((int) (height * 1d - height * 0.07));
}
{
// The title fills the top 7% of the screen across the full width, and its text is 1.5 times Font1,
// which is 16.5 at the reference size.
final ViewWrapperAndAnchor vwGVA = views.get("lblparksnpeaksposttitle");
	  vwGVA.vw.setWidth(((int)(width*1d)));
 vwGVA.vw.setHeight((int) (height * 0.07));
 vwGVA.vw.setWidth(((int)(1d*width)));
 vwGVA.vw.setTop((int) (height * 0));
 vwGVA.vw.setLeft((int) (0*height));
((LayoutBuilder.DesignerTextSizeMethod) vwGVA.vw).setTextSize(
(float) (Double.parseDouble(Font1) * 1.5));
}
{
// Row r2 puts a label over the left 40% of the width; every text-size call casts the view to
// DesignerTextSizeMethod, so a view of a type without that interface throws a ClassCastException.
final ViewWrapperAndAnchor vwGVA = views.get("lblparksnpeakspostcall");
	  vwGVA.vw.setWidth(((int)(0.4*width)));
	  vwGVA.vw.setLeft(0);
 vwGVA.vw.setTop((int) Double.parseDouble(r2));
 vwGVA.vw.setHeight((int) Double.parseDouble(F1h));
((LayoutBuilder.DesignerTextSizeMethod) vwGVA.vw).setTextSize(
(float) Double.parseDouble(Font1));
}
{
// This highlight label and the call-sign box below get the same rectangle, 0.38 to 0.75 of the
// width, so the two stack at one spot and must be changed together.
final ViewWrapperAndAnchor vwGVA = views.get("lblparksnpeakspostcallhighlight");
	  vwGVA.vw.setWidth(((int)(0.37*width)));
	  vwGVA.vw.setLeft(((int)(0.38*width)));
 vwGVA.vw.setTop((int) Double.parseDouble(r2));
 vwGVA.vw.setHeight((int) Double.parseDouble(F1h));
((LayoutBuilder.DesignerTextSizeMethod) vwGVA.vw).setTextSize(
(float) Double.parseDouble(Font1));
}
{
final ViewWrapperAndAnchor vwGVA = views.get("edtparksnpeakspostcallsign");
	  vwGVA.vw.setWidth(((int)(0.37*width)));
	  vwGVA.vw.setLeft(((int)(0.38*width)));
 vwGVA.vw.setTop((int) Double.parseDouble(r2));
 vwGVA.vw.setHeight((int) Double.parseDouble(F1h));
((LayoutBuilder.DesignerTextSizeMethod) vwGVA.vw).setTextSize(
(float) Double.parseDouble(Font1));
}
{
// The clear button is right-aligned: its left is the screen width minus the width read back after
// setWidth, so setWidth must come first; with width 400 it is 100 wide at left 300.
final ViewWrapperAndAnchor vwGVA = views.get("btnparksnpeakspostcleardata");
	  vwGVA.vw.setWidth(((int)(0.25*width)));
	  vwGVA.vw.setLeft(((int)(1d*width - vwGVA.vw.getWidth())));
 vwGVA.vw.setTop((int) Double.parseDouble(r2));
 vwGVA.vw.setHeight((int) Double.parseDouble(F1h));
((LayoutBuilder.DesignerTextSizeMethod) vwGVA.vw).setTextSize(
(float) Double.parseDouble(Font1));
}
{
// On row r3 the label spans 0 to 0.47 of the width while the spinner and its highlight both start
// at 0.4, so the label overlaps them by 0.07 of the width.
final ViewWrapperAndAnchor vwGVA = views.get("lblparksnpeakspostclass");
	  vwGVA.vw.setWidth(((int)(0.47*width)));
	  vwGVA.vw.setLeft(((int)(0*width)));
	  vwGVA.vw.setTop((int) Double.parseDouble(r3));
 vwGVA.vw.setHeight((int) Double.parseDouble(F1h));
((LayoutBuilder.DesignerTextSizeMethod) vwGVA.vw).setTextSize(
(float) Double.parseDouble(Font1));
}
{
// Spinner and highlight share one rectangle, 0.4 to 1.0 of the width, as do the matching pairs on
// the rows below.
final ViewWrapperAndAnchor vwGVA = views.get("spnparksnpeakspostclass");
	  vwGVA.vw.setWidth(((int)(0.6*width)));
	  vwGVA.vw.setLeft(((int)(0.4*width)));
	  vwGVA.vw.setTop((int) Double.parseDouble(r3));
 vwGVA.vw.setHeight((int) Double.parseDouble(F1h));
((LayoutBuilder.DesignerTextSizeMethod) vwGVA.vw).setTextSize(
(float) Double.parseDouble(Font1));
}
{
final ViewWrapperAndAnchor vwGVA = views.get("lblparksnpeakspostclasshighlight");
	  vwGVA.vw.setWidth(((int)(0.6*width)));
	  vwGVA.vw.setLeft(((int)(0.4*width)));
	  vwGVA.vw.setTop((int) Double.parseDouble(r3));
 vwGVA.vw.setHeight((int) Double.parseDouble(F1h));
((LayoutBuilder.DesignerTextSizeMethod) vwGVA.vw).setTextSize(
(float) Double.parseDouble(Font1));
}
{
// Row r4 follows the same pattern: the label spans 0 to 0.47 of the width, and the spinner and
// highlight run from 0.25 of the width to the right edge, an overlap of 0.22 of the width.
final ViewWrapperAndAnchor vwGVA = views.get("lblparksnpeakspostparkname");
	  vwGVA.vw.setWidth(((int)(0.47*width)));
	  vwGVA.vw.setLeft(((int)(0*width)));
	  vwGVA.vw.setTop((int) Double.parseDouble(r4));
 vwGVA.vw.setHeight((int) Double.parseDouble(F1h));
((LayoutBuilder.DesignerTextSizeMethod) vwGVA.vw).setTextSize(
(float) Double.parseDouble(Font1));
}
{
final ViewWrapperAndAnchor vwGVA = views.get("spnparksnpeakspostparkname");
	  vwGVA.vw.setWidth(((int)(0.75*width)));
	  vwGVA.vw.setLeft(((int)(0.25*width)));
	  vwGVA.vw.setTop((int) Double.parseDouble(r4));
 vwGVA.vw.setHeight((int) Double.parseDouble(F1h));
((LayoutBuilder.DesignerTextSizeMethod) vwGVA.vw).setTextSize(
(float) Double.parseDouble(Font1));
}
{
final ViewWrapperAndAnchor vwGVA = views.get("lblparksnpeakspostparknamehighlight");
	  vwGVA.vw.setWidth(((int)(0.75*width)));
	  vwGVA.vw.setLeft(((int)(0.25*width)));
	  vwGVA.vw.setTop((int) Double.parseDouble(r4));
 vwGVA.vw.setHeight((int) Double.parseDouble(F1h));
((LayoutBuilder.DesignerTextSizeMethod) vwGVA.vw).setTextSize(
(float) Double.parseDouble(Font1));
}
{
// Row r5 is shared by several groups: this label, the region and number boxes, the
// activating-position pair and the prefix, region and number groups all take top r5 and height
// F1h, so any of them visible together occupy one strip.
final ViewWrapperAndAnchor vwGVA = views.get("lblparksnpeakspostreference");
	  vwGVA.vw.setWidth(((int)(0.45*width)));
	  vwGVA.vw.setLeft(0);
	  vwGVA.vw.setTop((int) Double.parseDouble(r5));
 vwGVA.vw.setHeight((int) Double.parseDouble(F1h));
((LayoutBuilder.DesignerTextSizeMethod) vwGVA.vw).setTextSize(
(float) Double.parseDouble(Font1));
}
{
// The region box spans 0.37 to 0.61 of the width, the dash 0.62 to 0.67 and the number box 0.65 to
// 0.89; with width 400 these are 148 to 244, 248 to 268 and 260 to 356, so the dash and the number
// box overlap by 8 pixels.
final ViewWrapperAndAnchor vwGVA = views.get("edtparksnpeakspostwwffregion");
	  vwGVA.vw.setWidth(((int)(0.24*width)));
	  vwGVA.vw.setLeft(((int)(0.37*width)));
	  vwGVA.vw.setTop((int) Double.parseDouble(r5));
 vwGVA.vw.setHeight((int) Double.parseDouble(F1h));
((LayoutBuilder.DesignerTextSizeMethod) vwGVA.vw).setTextSize(
(float) Double.parseDouble(Font1));
}
{
final ViewWrapperAndAnchor vwGVA = views.get("lblparksnpeakspostwwffregionhighlight");
	  vwGVA.vw.setWidth(((int)(0.24*width)));
	  vwGVA.vw.setLeft(((int)(0.37*width)));
	  vwGVA.vw.setTop((int) Double.parseDouble(r5));
 vwGVA.vw.setHeight((int) Double.parseDouble(F1h));
((LayoutBuilder.DesignerTextSizeMethod) vwGVA.vw).setTextSize(
(float) Double.parseDouble(Font1));
}
{
final ViewWrapperAndAnchor vwGVA = views.get("lblparksnpeakspostwwffdash");
	  vwGVA.vw.setWidth(((int)(0.05*width)));
	  vwGVA.vw.setLeft(((int)(0.62*width)));
	  vwGVA.vw.setTop((int) Double.parseDouble(r5));
 vwGVA.vw.setHeight((int) Double.parseDouble(F1h));
((LayoutBuilder.DesignerTextSizeMethod) vwGVA.vw).setTextSize(
(float) Double.parseDouble(Font1));
}
{
final ViewWrapperAndAnchor vwGVA = views.get("lblparksnpeakspostwwffnumberhighlight");
	  vwGVA.vw.setWidth(((int)(0.24*width)));
	  vwGVA.vw.setLeft(((int)(0.65*width)));
	  vwGVA.vw.setTop((int) Double.parseDouble(r5));
 vwGVA.vw.setHeight((int) Double.parseDouble(F1h));
((LayoutBuilder.DesignerTextSizeMethod) vwGVA.vw).setTextSize(
(float) Double.parseDouble(Font1));
}
{
final ViewWrapperAndAnchor vwGVA = views.get("edtparksnpeakspostwwffnumber");
	  vwGVA.vw.setWidth(((int)(0.24*width)));
	  vwGVA.vw.setLeft(((int)(0.65*width)));
	  vwGVA.vw.setTop((int) Double.parseDouble(r5));
 vwGVA.vw.setHeight((int) Double.parseDouble(F1h));
((LayoutBuilder.DesignerTextSizeMethod) vwGVA.vw).setTextSize(
(float) Double.parseDouble(Font1));
}
{
// The activating-position label ends at 0.48 of the width and its box starts at 0.46, an overlap
// of 0.02 of the width.
final ViewWrapperAndAnchor vwGVA = views.get("lblparksnpeakspostactivatingposition");
	  vwGVA.vw.setWidth(((int)(0.48*width)));
	  vwGVA.vw.setLeft(0);
	  vwGVA.vw.setTop((int) Double.parseDouble(r5));
 vwGVA.vw.setHeight((int) Double.parseDouble(F1h));
((LayoutBuilder.DesignerTextSizeMethod) vwGVA.vw).setTextSize(
(float) Double.parseDouble(Font1));
}
{
final ViewWrapperAndAnchor vwGVA = views.get("edtparksnpeakspostactivatingposition");
	  vwGVA.vw.setWidth(((int)(0.54*width)));
	  vwGVA.vw.setLeft(((int)(0.46*width)));
	  vwGVA.vw.setTop((int) Double.parseDouble(r5));
 vwGVA.vw.setHeight((int) Double.parseDouble(F1h));
((LayoutBuilder.DesignerTextSizeMethod) vwGVA.vw).setTextSize(
(float) Double.parseDouble(Font1));
}
{
// This block and the four after it tile 0.35 to 0.90 of the width without gaps: prefix 0.35 to
// 0.50, region 0.55 to 0.70, number 0.75 to 0.90, dash 0.70 to 0.75, slash 0.50 to 0.55; with
// width 400 the lefts are 140, 220, 300, 280 and 200.
final ViewWrapperAndAnchor vwGVA = views.get("edtparksnpeaksposthemaprefix");
	  vwGVA.vw.setLeft(((int)(0.35*width)));
	  vwGVA.vw.setTop((int) Double.parseDouble(r5));
 vwGVA.vw.setHeight((int) Double.parseDouble(F1h));
	  vwGVA.vw.setWidth(((int)(0.15*width)));
((LayoutBuilder.DesignerTextSizeMethod) vwGVA.vw).setTextSize(
(float) Double.parseDouble(Font1));
}
{
final ViewWrapperAndAnchor vwGVA = views.get("edtparksnpeaksposthemaregion");
	  vwGVA.vw.setLeft(((int)(0.55*width)));
	  vwGVA.vw.setTop((int) Double.parseDouble(r5));
 vwGVA.vw.setHeight((int) Double.parseDouble(F1h));
	  vwGVA.vw.setWidth(((int)(0.15*width)));
((LayoutBuilder.DesignerTextSizeMethod) vwGVA.vw).setTextSize(
(float) Double.parseDouble(Font1));
}
{
final ViewWrapperAndAnchor vwGVA = views.get("edtparksnpeaksposthemanumber");
	  vwGVA.vw.setLeft(((int)(0.75*width)));
	  vwGVA.vw.setTop((int) Double.parseDouble(r5));
 vwGVA.vw.setHeight((int) Double.parseDouble(F1h));
	  vwGVA.vw.setWidth(((int)(0.15*width)));
((LayoutBuilder.DesignerTextSizeMethod) vwGVA.vw).setTextSize(
(float) Double.parseDouble(Font1));
}
{
final ViewWrapperAndAnchor vwGVA = views.get("lblparksnpeaksposthemadash");
	  vwGVA.vw.setLeft(((int)(0.7*width)));
	  vwGVA.vw.setTop((int) Double.parseDouble(r5));
 vwGVA.vw.setHeight((int) Double.parseDouble(F1h));
	  vwGVA.vw.setWidth(((int)(0.05*width)));
((LayoutBuilder.DesignerTextSizeMethod) vwGVA.vw).setTextSize(
(float) Double.parseDouble(Font1));
}
{
final ViewWrapperAndAnchor vwGVA = views.get("lblparksnpeaksposthemaslash");
	  vwGVA.vw.setLeft(((int)(0.5*width)));
	  vwGVA.vw.setTop((int) Double.parseDouble(r5));
 vwGVA.vw.setHeight((int) Double.parseDouble(F1h));
	  vwGVA.vw.setWidth(((int)(0.05*width)));
((LayoutBuilder.DesignerTextSizeMethod) vwGVA.vw).setTextSize(
(float) Double.parseDouble(Font1));
}
{
// The highlight copies all four edges from the box placed above rather than repeating its
// fractions, so moving that box moves it too; it reads the box's current values, so this block
// must run after the box's own block, and no text size is set for these copied highlights.
final ViewWrapperAndAnchor vwGVA = views.get("lblparksnpeaksposthemaprefixhighlight");
  vwGVA.vw.setLeft(views.get("edtparksnpeaksposthemaprefix").vw.getLeft());
  vwGVA.vw.setWidth(views.get("edtparksnpeaksposthemaprefix").vw.getWidth());
  vwGVA.vw.setHeight(views.get("edtparksnpeaksposthemaprefix").vw.getHeight());
  vwGVA.vw.setTop(views.get("edtparksnpeaksposthemaprefix").vw.getTop());
}
{
final ViewWrapperAndAnchor vwGVA = views.get("lblparksnpeaksposthemaregionhighlight");
  vwGVA.vw.setLeft(views.get("edtparksnpeaksposthemaregion").vw.getLeft());
  vwGVA.vw.setWidth(views.get("edtparksnpeaksposthemaregion").vw.getWidth());
  vwGVA.vw.setHeight(views.get("edtparksnpeaksposthemaregion").vw.getHeight());
  vwGVA.vw.setTop(views.get("edtparksnpeaksposthemaregion").vw.getTop());
}
{
final ViewWrapperAndAnchor vwGVA = views.get("lblparksnpeaksposthemanumberhighlight");
  vwGVA.vw.setLeft(views.get("edtparksnpeaksposthemanumber").vw.getLeft());
  vwGVA.vw.setWidth(views.get("edtparksnpeaksposthemanumber").vw.getWidth());
  vwGVA.vw.setHeight(views.get("edtparksnpeaksposthemanumber").vw.getHeight());
  vwGVA.vw.setTop(views.get("edtparksnpeaksposthemanumber").vw.getTop());
}
{
// This prefix, region and number group repeats the fractions of the group above exactly, so the
// two groups coincide on screen.
final ViewWrapperAndAnchor vwGVA = views.get("edtparksnpeakspostsotaprefix");
	  vwGVA.vw.setLeft(((int)(0.35*width)));
	  vwGVA.vw.setTop((int) Double.parseDouble(r5));
 vwGVA.vw.setHeight((int) Double.parseDouble(F1h));
	  vwGVA.vw.setWidth(((int)(0.15*width)));
((LayoutBuilder.DesignerTextSizeMethod) vwGVA.vw).setTextSize(
(float) Double.parseDouble(Font1));
}
{
final ViewWrapperAndAnchor vwGVA = views.get("edtparksnpeakspostsotaregion");
	  vwGVA.vw.setLeft(((int)(0.55*width)));
	  vwGVA.vw.setTop((int) Double.parseDouble(r5));
 vwGVA.vw.setHeight((int) Double.parseDouble(F1h));
	  vwGVA.vw.setWidth(((int)(0.15*width)));
((LayoutBuilder.DesignerTextSizeMethod) vwGVA.vw).setTextSize(
(float) Double.parseDouble(Font1));
}
{
final ViewWrapperAndAnchor vwGVA = views.get("edtparksnpeakspostsotanumber");
	  vwGVA.vw.setLeft(((int)(0.75*width)));
	  vwGVA.vw.setTop((int) Double.parseDouble(r5));
 vwGVA.vw.setHeight((int) Double.parseDouble(F1h));
	  vwGVA.vw.setWidth(((int)(0.15*width)));
((LayoutBuilder.DesignerTextSizeMethod) vwGVA.vw).setTextSize(
(float) Double.parseDouble(Font1));
}
{
final ViewWrapperAndAnchor vwGVA = views.get("lblparksnpeakspostsotadash");
	  vwGVA.vw.setLeft(((int)(0.7*width)));
	  vwGVA.vw.setTop((int) Double.parseDouble(r5));
 vwGVA.vw.setHeight((int) Double.parseDouble(F1h));
	  vwGVA.vw.setWidth(((int)(0.05*width)));
((LayoutBuilder.DesignerTextSizeMethod) vwGVA.vw).setTextSize(
(float) Double.parseDouble(Font1));
}
{
final ViewWrapperAndAnchor vwGVA = views.get("lblparksnpeakspostsotaslash");
	  vwGVA.vw.setLeft(((int)(0.5*width)));
	  vwGVA.vw.setTop((int) Double.parseDouble(r5));
 vwGVA.vw.setHeight((int) Double.parseDouble(F1h));
	  vwGVA.vw.setWidth(((int)(0.05*width)));
((LayoutBuilder.DesignerTextSizeMethod) vwGVA.vw).setTextSize(
(float) Double.parseDouble(Font1));
}
{
// These highlights follow the same copying rule and ordering requirement as the ones above.
final ViewWrapperAndAnchor vwGVA = views.get("lblparksnpeakspostsotaprefixhighlight");
  vwGVA.vw.setLeft(views.get("edtparksnpeakspostsotaprefix").vw.getLeft());
  vwGVA.vw.setWidth(views.get("edtparksnpeakspostsotaprefix").vw.getWidth());
  vwGVA.vw.setHeight(views.get("edtparksnpeakspostsotaprefix").vw.getHeight());
  vwGVA.vw.setTop(views.get("edtparksnpeakspostsotaprefix").vw.getTop());
}
{
final ViewWrapperAndAnchor vwGVA = views.get("lblparksnpeakspostsotaregionhighlight");
  vwGVA.vw.setLeft(views.get("edtparksnpeakspostsotaregion").vw.getLeft());
  vwGVA.vw.setWidth(views.get("edtparksnpeakspostsotaregion").vw.getWidth());
  vwGVA.vw.setHeight(views.get("edtparksnpeakspostsotaregion").vw.getHeight());
  vwGVA.vw.setTop(views.get("edtparksnpeakspostsotaregion").vw.getTop());
}
{
final ViewWrapperAndAnchor vwGVA = views.get("lblparksnpeakspostsotanumberhighlight");
  vwGVA.vw.setLeft(views.get("edtparksnpeakspostsotanumber").vw.getLeft());
  vwGVA.vw.setWidth(views.get("edtparksnpeakspostsotanumber").vw.getWidth());
  vwGVA.vw.setHeight(views.get("edtparksnpeakspostsotanumber").vw.getHeight());
  vwGVA.vw.setTop(views.get("edtparksnpeakspostsotanumber").vw.getTop());
}
{
// This group reuses the two-box layout of the region and number pair on this row: prefix 0.37 to
// 0.61 of the width, number 0.65 to 0.89, dash 0.62 to 0.67.
final ViewWrapperAndAnchor vwGVA = views.get("edtparksnpeakspostllotaprefix");
	  vwGVA.vw.setLeft(((int)(0.37*width)));
	  vwGVA.vw.setTop((int) Double.parseDouble(r5));
 vwGVA.vw.setHeight((int) Double.parseDouble(F1h));
	  vwGVA.vw.setWidth(((int)(0.24*width)));
((LayoutBuilder.DesignerTextSizeMethod) vwGVA.vw).setTextSize(
(float) Double.parseDouble(Font1));
}
{
final ViewWrapperAndAnchor vwGVA = views.get("edtparksnpeakspostllotanumber");
	  vwGVA.vw.setLeft(((int)(0.65*width)));
	  vwGVA.vw.setTop((int) Double.parseDouble(r5));
 vwGVA.vw.setHeight((int) Double.parseDouble(F1h));
	  vwGVA.vw.setWidth(((int)(0.24*width)));
((LayoutBuilder.DesignerTextSizeMethod) vwGVA.vw).setTextSize(
(float) Double.parseDouble(Font1));
}
{
final ViewWrapperAndAnchor vwGVA = views.get("lblparksnpeakspostllotadash");
	  vwGVA.vw.setLeft(((int)(0.62*width)));
	  vwGVA.vw.setTop((int) Double.parseDouble(r5));
 vwGVA.vw.setHeight((int) Double.parseDouble(F1h));
	  vwGVA.vw.setWidth(((int)(0.05*width)));
((LayoutBuilder.DesignerTextSizeMethod) vwGVA.vw).setTextSize(
(float) Double.parseDouble(Font1));
}
{
// Copies the prefix box's rectangle, so it must stay after that box's block.
final ViewWrapperAndAnchor vwGVA = views.get("lblparksnpeakspostllotaprefixhighlight");
  vwGVA.vw.setLeft(views.get("edtparksnpeakspostllotaprefix").vw.getLeft());
  vwGVA.vw.setWidth(views.get("edtparksnpeakspostllotaprefix").vw.getWidth());
  vwGVA.vw.setHeight(views.get("edtparksnpeakspostllotaprefix").vw.getHeight());
  vwGVA.vw.setTop(views.get("edtparksnpeakspostllotaprefix").vw.getTop());
}
{
final ViewWrapperAndAnchor vwGVA = views.get("lblparksnpeakspostllotanumberhighlight");
  vwGVA.vw.setLeft(views.get("edtparksnpeakspostllotanumber").vw.getLeft());
  vwGVA.vw.setWidth(views.get("edtparksnpeakspostllotanumber").vw.getWidth());
  vwGVA.vw.setHeight(views.get("edtparksnpeakspostllotanumber").vw.getHeight());
  vwGVA.vw.setTop(views.get("edtparksnpeakspostllotanumber").vw.getTop());
}
{
// Row r6 holds a label at 0 to 0.40 of the width, the frequency box and its highlight at 0.39 to
// 0.66, the mode label at 0.66 to 0.80, and the mode spinner and its highlight at 0.80 to 1.00;
// with width 400 the frequency box has left 156 and width 108.
final ViewWrapperAndAnchor vwGVA = views.get("lblparksnpeakspostfreq");
	  vwGVA.vw.setWidth(((int)(0.4*width)));
	  vwGVA.vw.setLeft(((int)(0*width)));
	  vwGVA.vw.setTop((int) Double.parseDouble(r6));
 vwGVA.vw.setHeight((int) Double.parseDouble(F1h));
((LayoutBuilder.DesignerTextSizeMethod) vwGVA.vw).setTextSize(
(float) Double.parseDouble(Font1));
}
{
final ViewWrapperAndAnchor vwGVA = views.get("lblparksnpeakspostfreqhighlight");
	  vwGVA.vw.setWidth(((int)(0.27*width)));
	  vwGVA.vw.setLeft(((int)(0.39*width)));
	  vwGVA.vw.setTop((int) Double.parseDouble(r6));
 vwGVA.vw.setHeight((int) Double.parseDouble(F1h));
((LayoutBuilder.DesignerTextSizeMethod) vwGVA.vw).setTextSize(
(float) Double.parseDouble(Font1));
}
{
final ViewWrapperAndAnchor vwGVA = views.get("edtparksnpeakspostfreq");
	  vwGVA.vw.setWidth(((int)(0.27*width)));
	  vwGVA.vw.setLeft(((int)(0.39*width)));
	  vwGVA.vw.setTop((int) Double.parseDouble(r6));
 vwGVA.vw.setHeight((int) Double.parseDouble(F1h));
((LayoutBuilder.DesignerTextSizeMethod) vwGVA.vw).setTextSize(
(float) Double.parseDouble(Font1));
}
{
final ViewWrapperAndAnchor vwGVA = views.get("lblparksnpeakspostmode");
	  vwGVA.vw.setWidth(((int)(0.14*width)));
	  vwGVA.vw.setLeft(((int)(0.66*width)));
	  vwGVA.vw.setTop((int) Double.parseDouble(r6));
 vwGVA.vw.setHeight((int) Double.parseDouble(F1h));
((LayoutBuilder.DesignerTextSizeMethod) vwGVA.vw).setTextSize(
(float) Double.parseDouble(Font1));
}
{
final ViewWrapperAndAnchor vwGVA = views.get("spnparksnpeakspostmode");
	  vwGVA.vw.setWidth(((int)(0.2*width)));
	  vwGVA.vw.setLeft(((int)(0.8*width)));
	  vwGVA.vw.setTop((int) Double.parseDouble(r6));
 vwGVA.vw.setHeight((int) Double.parseDouble(F1h));
((LayoutBuilder.DesignerTextSizeMethod) vwGVA.vw).setTextSize(
(float) Double.parseDouble(Font1));
}
{
final ViewWrapperAndAnchor vwGVA = views.get("lblparksnpeakspostmodehighlight");
	  vwGVA.vw.setWidth(((int)(0.2*width)));
	  vwGVA.vw.setLeft(((int)(0.8*width)));
	  vwGVA.vw.setTop((int) Double.parseDouble(r6));
 vwGVA.vw.setHeight((int) Double.parseDouble(F1h));
((LayoutBuilder.DesignerTextSizeMethod) vwGVA.vw).setTextSize(
(float) Double.parseDouble(Font1));
}
{
// Row r7 holds the comment label, 0 to 0.21 of the width, and the comment box, 0.19 to 0.98.
final ViewWrapperAndAnchor vwGVA = views.get("lblparksnpeakspostcomment");
	  vwGVA.vw.setWidth(((int)(0.21*width)));
	  vwGVA.vw.setLeft(((int)(0*width)));
	  vwGVA.vw.setTop((int) Double.parseDouble(r7));
 vwGVA.vw.setHeight((int) Double.parseDouble(F1h));
((LayoutBuilder.DesignerTextSizeMethod) vwGVA.vw).setTextSize(
(float) Double.parseDouble(Font1));
}
{
final ViewWrapperAndAnchor vwGVA = views.get("edtparksnpeakspostcomment");
	  vwGVA.vw.setWidth(((int)(0.79*width)));
	  vwGVA.vw.setLeft(((int)(0.19*width)));
	  vwGVA.vw.setTop((int) Double.parseDouble(r7));
 vwGVA.vw.setHeight((int) Double.parseDouble(F1h));
((LayoutBuilder.DesignerTextSizeMethod) vwGVA.vw).setTextSize(
(float) Double.parseDouble(Font1));
}
{
// The underline sits inside the comment label, 0.02*height above its bottom edge, and is
// 0.003*height thick: with height 1000 and the label at top 370 and height 70, its top is 420 and
// it is 3 pixels tall, while the int cast makes it 0 thick for heights of 333 or less.
final ViewWrapperAndAnchor vwGVA = views.get("lbl_parksnpeaks_comments_underline");
	  vwGVA.vw.setWidth(views.get("lblparksnpeakspostcomment").vw.getWidth());
	  vwGVA.vw.setLeft(views.get("lblparksnpeakspostcomment").vw.getLeft());
	  vwGVA.vw.setTop((int) (views.get("lblparksnpeakspostcomment").vw.getTop() + 1d * views.get("lblparksnpeakspostcomment").vw.getHeight() + height * -0.02));
 vwGVA.vw.setHeight((int) (height * 0.003));
}
{
// Row r8 starts with this button at the left edge, a quarter of the width wide.
final ViewWrapperAndAnchor vwGVA = views.get("btnparksnpeakspostselfspot");
	  vwGVA.vw.setWidth(((int)(0.25*width)));
	  vwGVA.vw.setLeft(((int)(0*width)));
	  vwGVA.vw.setTop((int) Double.parseDouble(r8));
 vwGVA.vw.setHeight((int) Double.parseDouble(F1h));
((LayoutBuilder.DesignerTextSizeMethod) vwGVA.vw).setTextSize(
(float) Double.parseDouble(Font1));
}
{
// The left is this button's own width, read back after setWidth, plus a 0.02*width gap, which
// places it after the first button only while both use 0.25*width; with width 400 it starts at
// 108.
final ViewWrapperAndAnchor vwGVA = views.get("btnparksnpeakspostlastqso");
	  vwGVA.vw.setWidth(((int)(0.25*width)));
	  vwGVA.vw.setLeft(((int)(vwGVA.vw.getWidth() + 0.02*width)));
	  vwGVA.vw.setTop((int) Double.parseDouble(r8));
 vwGVA.vw.setHeight((int) Double.parseDouble(F1h));
((LayoutBuilder.DesignerTextSizeMethod) vwGVA.vw).setTextSize(
(float) Double.parseDouble(Font1));
}
{
// Right-aligned like the clear button: with width 400 it is 180 wide at left 220.
final ViewWrapperAndAnchor vwGVA = views.get("btnparksnpeakspostaddspot");
	  vwGVA.vw.setWidth(((int)(0.45*width)));
	  vwGVA.vw.setLeft(((int)(1d*width - vwGVA.vw.getWidth())));
	  vwGVA.vw.setTop((int) Double.parseDouble(r8));
 vwGVA.vw.setHeight((int) Double.parseDouble(F1h));
((LayoutBuilder.DesignerTextSizeMethod) vwGVA.vw).setTextSize(
(float) Double.parseDouble(Font1));
}
{
// The full-width block sits 0.04*height below Hidden and is 0.12*height tall, so with height 1000
// it spans 540 to 660, past every row above.
final ViewWrapperAndAnchor vwGVA = views.get("lbl_pnp_blocked");
	  vwGVA.vw.setWidth(((int)(1d*width)));
	  vwGVA.vw.setLeft(((int)(0*width)));
	  vwGVA.vw.setTop((int) (Double.parseDouble(Hidden) + height * 0.04));
 vwGVA.vw.setHeight((int) (height * 0.12));
((LayoutBuilder.DesignerTextSizeMethod) vwGVA.vw).setTextSize(
(float) Double.parseDouble(Font1));
}
{
// The panel hangs directly under the comment box, aligned to its left and 0.01*width narrower, and
// is 0.2*height tall; with width 400 and height 1000 it is 316 minus 4, so 312 wide, with top 440
// and height 200, and because it reads the box's geometry this block must stay after it.
final ViewWrapperAndAnchor vwGVA = views.get("pnlparksnpeakscomments");
	  vwGVA.vw.setWidth((int) (views.get("edtparksnpeakspostcomment").vw.getWidth() - width * 0.01));
  vwGVA.vw.setLeft(views.get("edtparksnpeakspostcomment").vw.getLeft());
 vwGVA.vw.setTop(views.get("edtparksnpeakspostcomment").vw.getTop() + views.get("edtparksnpeakspostcomment").vw.getHeight());
 vwGVA.vw.setHeight((int) (height * 0.20));
}
}
}
