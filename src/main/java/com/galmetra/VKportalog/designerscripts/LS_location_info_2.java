/*
 * Sets the position, size and text size of each view on a location-information screen for a given
 * width, height and scale. It first scales all views and works out a rate from how far the screen
 * differs from a 480 by 320 reference. From that rate it derives two text sizes. It then places a
 * full-screen background, two bottom buttons, three title labels, a refresh button and a stack of
 * bordered scroll panels. Most values are fractions of the width or height, but each later border
 * reads the top and height of the one above, and each scroll panel reads its border, so the
 * statements must run in the order written. Every name looked up must exist in the map, because
 * each lookup result is used without a null check.
 */
package com.galmetra.VKportalog.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_location_info_2 {

/**
 * Writes everything straight into the views in the map and returns nothing. The width and height
 * are measured against 480 and 320 multiplied by scale, so they must be in those same units.
 */
public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.setScaleRate(1.0);
// Scales every view at rate 1.0 before the explicit placements below. Any position, size or text
// size set later replaces what scaleAll produced, while views not named later keep the scaled
// values.
LayoutBuilder.scaleAll(views);
// Gives 0 on the reference screen and more on larger ones. For example, width 1080, height 1920
// and scale 3 give 3000 divided by 2400, minus 1, which is 0.25. A screen of 240 by 160 times
// scale gives -0.5.
double rate = ((double)1 * width + 1 * height)/(480d * scale + 320d * scale) - 1;

double mlt = 1 + Double.parseDouble("0.2") * Double.parseDouble(BA.NumberToString(rate));
// Stored as a string and parsed back each time it is used. At rate 0.25 it is 11 + 3 = 14. At rate
// -0.5 it is 5.
String textsize = BA.NumberToString(11 + rate * Double.parseDouble("12"));
// Grows more slowly than textsize. At rate 0.25 it is 8 + 2.75 = 10.75. It is applied only to the
// disclaimer label near the end.
String smallsize = BA.NumberToString(8 + rate * Double.parseDouble("11"));
rate = ((double)1 * width + 1 * height)/(480d * scale + 320d * scale) - 1;
mlt = 1 + Double.parseDouble("0.2") * Double.parseDouble(BA.NumberToString(rate));
// Heights as fractions of the screen height. A height of 1920 gives titleheight 96 and
// disclaimerheight 192.
String titleheight = BA.NumberToString((double)0.05 * height);
String disclaimerheight = BA.NumberToString((double)0.1 * height);
String scrollviewsmall = BA.NumberToString((double) 0.07 * height);
// The background covers the whole area. The terms width*0 and height*0 add nothing, so top and
// left are both 0.
views.get("lblinfobackground").vw.setTop((int)((0d) + width * 0));
views.get("lblinfobackground").vw.setWidth((int)((1d) * width));
views.get("lblinfobackground").vw.setHeight((int)((1d) * height));
views.get("lblinfobackground").vw.setLeft((int)((0d) + height * 0));
// The close button is 36% of the width and is centred at a quarter of the width. At width 1080 its
// width is (int)388.8 = 388, and its left edge is 270 - 388/2 = 76, with integer division. Its top
// sits at 95% of the height.
views.get("btncloselocationinfo").vw.setWidth((int)((0.36d) * width));
views.get("btncloselocationinfo").vw.setHeight((int)((0.06d) * height));
views.get("btncloselocationinfo").vw.setTop((int)((0.95d) * height));
views.get("btncloselocationinfo").vw.setLeft((int)(((0.25d) * width) - views.get("btncloselocationinfo").vw.getWidth()/2));
((LayoutBuilder.DesignerTextSizeMethod)views.get("btncloselocationinfo").vw).setTextSize((float)(Double.parseDouble(textsize)));
views.get("btnaccept").vw.setWidth((int)((0.36d) * width));
views.get("btnaccept").vw.setHeight((int)((0.06d) * height));
// Copies the close button's top, so it must come after that button is placed. It has the same size
// and is centred at three quarters of the width. At width 1080 its left edge is 810 - 194 = 616,
// which mirrors the close button.
views.get("btnaccept").vw.setTop(views.get("btncloselocationinfo").vw.getTop());
views.get("btnaccept").vw.setLeft((int)(((0.75d) * width) - views.get("btnaccept").vw.getWidth()/2));
((LayoutBuilder.DesignerTextSizeMethod)views.get("btnaccept").vw).setTextSize((float)(Double.parseDouble(textsize)));
// The three title labels start at the left edge with tops at 0, 3% and 6% of the height. Each is
// titleheight tall and uses textsize.
views.get("lbllattitle").vw.setTop((int)((0d) + height * 0));
views.get("lbllattitle").vw.setWidth((int)((0.8d) * height));
views.get("lbllattitle").vw.setHeight((int)(Double.parseDouble(titleheight)));
views.get("lbllattitle").vw.setLeft((int)((0d) + height * 0));
((LayoutBuilder.DesignerTextSizeMethod)views.get("lbllattitle").vw).setTextSize((float)(Double.parseDouble(textsize)));
views.get("lbllontitle").vw.setTop((int)((0.03d) * height));
views.get("lbllontitle").vw.setWidth((int)((0.8d) * height));
views.get("lbllontitle").vw.setHeight((int)(Double.parseDouble(titleheight)));
views.get("lbllontitle").vw.setLeft((int)((0d) + height * 0));
((LayoutBuilder.DesignerTextSizeMethod)views.get("lbllontitle").vw).setTextSize((float)(Double.parseDouble(textsize)));
views.get("lblmaidenhead").vw.setTop((int)((0.06d) * height));
views.get("lblmaidenhead").vw.setWidth((int)((0.8d) * height));
views.get("lblmaidenhead").vw.setHeight((int)(Double.parseDouble(titleheight)));
views.get("lblmaidenhead").vw.setLeft((int)((0d) + height * 0));
((LayoutBuilder.DesignerTextSizeMethod)views.get("lblmaidenhead").vw).setTextSize((float)(Double.parseDouble(textsize)));
// The refresh button spans 78% to 98% of the width. Its text is 80% of textsize, so a textsize of
// 14 gives 11.2.
views.get("btnrefreshinfo").vw.setTop((int)((0.01d) * height));
views.get("btnrefreshinfo").vw.setWidth((int)((0.2d) * width));
views.get("btnrefreshinfo").vw.setHeight((int)((0.08d) * height));
views.get("btnrefreshinfo").vw.setLeft((int)((0.78d) * width));
((LayoutBuilder.DesignerTextSizeMethod)views.get("btnrefreshinfo").vw).setTextSize((float)(Double.parseDouble(textsize) * 0.8));
((LayoutBuilder.DesignerTextSizeMethod)views.get("rbtclosestsota1").vw).setTextSize((float)(Double.parseDouble(textsize)));
((LayoutBuilder.DesignerTextSizeMethod)views.get("rbtclosestsota2").vw).setTextSize((float)(Double.parseDouble(textsize)));
((LayoutBuilder.DesignerTextSizeMethod)views.get("rbtclosestsota3").vw).setTextSize((float)(Double.parseDouble(textsize)));
((LayoutBuilder.DesignerTextSizeMethod)views.get("rbtclosestsota4").vw).setTextSize((float)(Double.parseDouble(textsize)));
((LayoutBuilder.DesignerTextSizeMethod)views.get("rbtclosestsota5").vw).setTextSize((float)(Double.parseDouble(textsize)));
((LayoutBuilder.DesignerTextSizeMethod)views.get("rbtclosestwwff1").vw).setTextSize((float)(Double.parseDouble(textsize)));
((LayoutBuilder.DesignerTextSizeMethod)views.get("rbtclosestwwff2").vw).setTextSize((float)(Double.parseDouble(textsize)));
((LayoutBuilder.DesignerTextSizeMethod)views.get("rbtclosestwwff3").vw).setTextSize((float)(Double.parseDouble(textsize)));
((LayoutBuilder.DesignerTextSizeMethod)views.get("rbtclosestwwff4").vw).setTextSize((float)(Double.parseDouble(textsize)));
((LayoutBuilder.DesignerTextSizeMethod)views.get("rbtclosestwwff5").vw).setTextSize((float)(Double.parseDouble(textsize)));
((LayoutBuilder.DesignerTextSizeMethod)views.get("rbtclosestwwff6").vw).setTextSize((float)(Double.parseDouble(textsize)));
((LayoutBuilder.DesignerTextSizeMethod)views.get("rbtclosestwwff7").vw).setTextSize((float)(Double.parseDouble(textsize)));
((LayoutBuilder.DesignerTextSizeMethod)views.get("rbtclosestwwff8").vw).setTextSize((float)(Double.parseDouble(textsize)));
((LayoutBuilder.DesignerTextSizeMethod)views.get("rbtclosestwwff9").vw).setTextSize((float)(Double.parseDouble(textsize)));
((LayoutBuilder.DesignerTextSizeMethod)views.get("rbtclosesthema1").vw).setTextSize((float)(Double.parseDouble(textsize)));
((LayoutBuilder.DesignerTextSizeMethod)views.get("rbtclosesthema2").vw).setTextSize((float)(Double.parseDouble(textsize)));
((LayoutBuilder.DesignerTextSizeMethod)views.get("rbtclosesthema3").vw).setTextSize((float)(Double.parseDouble(textsize)));
((LayoutBuilder.DesignerTextSizeMethod)views.get("rbtclosesthema4").vw).setTextSize((float)(Double.parseDouble(textsize)));
((LayoutBuilder.DesignerTextSizeMethod)views.get("rbtclosesthema5").vw).setTextSize((float)(Double.parseDouble(textsize)));
((LayoutBuilder.DesignerTextSizeMethod)views.get("rbtclosestsiota1").vw).setTextSize((float)(Double.parseDouble(textsize)));
((LayoutBuilder.DesignerTextSizeMethod)views.get("rbtclosestsiota2").vw).setTextSize((float)(Double.parseDouble(textsize)));
((LayoutBuilder.DesignerTextSizeMethod)views.get("rbtclosestsiota3").vw).setTextSize((float)(Double.parseDouble(textsize)));
((LayoutBuilder.DesignerTextSizeMethod)views.get("rbtclosestsiota4").vw).setTextSize((float)(Double.parseDouble(textsize)));
((LayoutBuilder.DesignerTextSizeMethod)views.get("rbtclosestsiota5").vw).setTextSize((float)(Double.parseDouble(textsize)));
((LayoutBuilder.DesignerTextSizeMethod)views.get("rbtcurrentvkshire").vw).setTextSize((float)(Double.parseDouble(textsize)));
// The radio buttons above only get a text size here, so they keep positions from the layout as
// scaled. The first border starts at 10% of the height and is 15% tall. Each of the next three
// borders starts below the previous top plus this height plus 0.5% of the height. At height 1920
// the tops are 192, 489, 786 and 1083, because each adds 288 + 9.6 and the cast drops the
// fraction.
views.get("lblsotaborder").vw.setTop((int)((0.1d) * height));
views.get("lblsotaborder").vw.setWidth((int)((0.98d) * width));
views.get("lblsotaborder").vw.setHeight((int)((0.15d) * height));
views.get("lblsotaborder").vw.setLeft((int)((0.01d) * width));
((LayoutBuilder.DesignerTextSizeMethod)views.get("lblsotaborder").vw).setTextSize((float)(Double.parseDouble(textsize)));
// Sits inside its border: 3% of the height below the border's top and 4% of the height shorter.
// That leaves a 1% strip below it, plus a 1% margin on each side from the 2% left and 96% width.
// At height 1920 this gives top 249 and height 211.
views.get("sclviewclosestsota").vw.setTop((int)((views.get("lblsotaborder").vw.getTop()) + height * 0.03d));
views.get("sclviewclosestsota").vw.setWidth((int)((0.96d) * width));
views.get("sclviewclosestsota").vw.setHeight((int)((views.get("lblsotaborder").vw.getHeight()) -(0.04d) * height));
views.get("sclviewclosestsota").vw.setLeft((int)((0.02d) * width));
// Reads both the top and the height of lblsotaborder, so it must follow those lines.
views.get("lblwwffborder").vw.setTop((int)((views.get("lblsotaborder").vw.getTop()) + views.get("lblsotaborder").vw.getHeight() + height * 0.005d));
views.get("lblwwffborder").vw.setWidth((int)((0.98d) * width));
views.get("lblwwffborder").vw.setHeight((int)(views.get("lblsotaborder").vw.getHeight()));
views.get("lblwwffborder").vw.setLeft((int)((0.01d) * width));
((LayoutBuilder.DesignerTextSizeMethod)views.get("lblwwffborder").vw).setTextSize((float)(Double.parseDouble(textsize)));
// Takes its height from the SOTA scroll panel rather than from its own border. Both borders share
// one height, so the inset works out the same.
views.get("sclviewclosestwwff").vw.setTop((int)((views.get("lblwwffborder").vw.getTop()) + height * 0.03d));
views.get("sclviewclosestwwff").vw.setWidth((int)((0.96d) * width));
views.get("sclviewclosestwwff").vw.setHeight((int)(views.get("sclviewclosestsota").vw.getHeight()));
views.get("sclviewclosestwwff").vw.setLeft((int)((0.02d) * width));
// Stacked under the WWFF border using lblsotaborder's height. That equals this border's own
// height, because every border here copies it.
views.get("lblhemaborder").vw.setTop((int)((views.get("lblwwffborder").vw.getTop()) + views.get("lblsotaborder").vw.getHeight() + height * 0.005d));
views.get("lblhemaborder").vw.setWidth((int)((0.98d) * width));
views.get("lblhemaborder").vw.setHeight((int)(views.get("lblsotaborder").vw.getHeight()));
views.get("lblhemaborder").vw.setLeft((int)((0.01d) * width));
((LayoutBuilder.DesignerTextSizeMethod)views.get("lblhemaborder").vw).setTextSize((float)(Double.parseDouble(textsize)));
views.get("sclviewclosesthema").vw.setTop((int)((views.get("lblhemaborder").vw.getTop()) + height * 0.03d));
views.get("sclviewclosesthema").vw.setWidth((int)((0.96d) * width));
views.get("sclviewclosesthema").vw.setHeight((int)(views.get("sclviewclosestsota").vw.getHeight()));
views.get("sclviewclosesthema").vw.setLeft((int)((0.02d) * width));
// The last of the equal-height borders, placed below the HEMA border.
views.get("lblsiotaborder").vw.setTop((int)((views.get("lblhemaborder").vw.getTop()) + views.get("lblsotaborder").vw.getHeight() + height * 0.005d));
views.get("lblsiotaborder").vw.setWidth((int)((0.98d) * width));
views.get("lblsiotaborder").vw.setHeight((int)(views.get("lblsotaborder").vw.getHeight()));
views.get("lblsiotaborder").vw.setLeft((int)((0.01d) * width));
((LayoutBuilder.DesignerTextSizeMethod)views.get("lblsiotaborder").vw).setTextSize((float)(Double.parseDouble(textsize)));
views.get("sclviewclosestsiota").vw.setTop((int)((views.get("lblsiotaborder").vw.getTop()) + height * 0.03d));
views.get("sclviewclosestsiota").vw.setWidth((int)((0.96d) * width));
views.get("sclviewclosestsiota").vw.setHeight((int)(views.get("sclviewclosestsota").vw.getHeight()));
views.get("sclviewclosestsiota").vw.setLeft((int)((0.02d) * width));
// This border is shorter, at 9% of the height. Its top follows the SIOTA border in the same way as
// the earlier borders.
views.get("lblcurrentvkffborder").vw.setTop((int)((views.get("lblsiotaborder").vw.getTop()) + views.get("lblsotaborder").vw.getHeight() + height * 0.005d));
views.get("lblcurrentvkffborder").vw.setWidth((int)((0.98d) * width));
views.get("lblcurrentvkffborder").vw.setHeight((int)(0.09d * height));
views.get("lblcurrentvkffborder").vw.setLeft((int)((0.01d) * width));
((LayoutBuilder.DesignerTextSizeMethod)views.get("lblcurrentvkffborder").vw).setTextSize((float)(Double.parseDouble(textsize)));
// A panel 5% of the height tall, placed 3% of the height below its border's top. Inside a 9%
// border this leaves 1% of the height spare below it.
views.get("sclviewcurrentvkff").vw.setTop((int)((views.get("lblcurrentvkffborder").vw.getTop()) + height * 0.03d));
views.get("sclviewcurrentvkff").vw.setWidth((int)((0.96d) * width));
views.get("sclviewcurrentvkff").vw.setHeight((int)(0.05d * height));
views.get("sclviewcurrentvkff").vw.setLeft((int)((0.02d) * width));
// Unlike the borders above, its top uses lblsiotaborder's own top and height rather than
// lblsotaborder's height.
views.get("lblvkshireborder").vw.setTop((int)((views.get("lblsiotaborder").vw.getTop()) + views.get("lblsiotaborder").vw.getHeight() + height * 0.005d));
views.get("lblvkshireborder").vw.setWidth((int)((0.98d) * width));
views.get("lblvkshireborder").vw.setHeight((int)(0.09d * height));
views.get("lblvkshireborder").vw.setLeft((int)((0.01d) * width));
((LayoutBuilder.DesignerTextSizeMethod)views.get("lblvkshireborder").vw).setTextSize((float)(Double.parseDouble(textsize)));
// Same inset as the other single-row panel: 3% of the height down, 5% tall, and 2% in from the
// left.
views.get("sclviewcurrentvkshire").vw.setTop((int)((views.get("lblvkshireborder").vw.getTop()) + height * 0.03d));
views.get("sclviewcurrentvkshire").vw.setWidth((int)((0.96d) * width));
views.get("sclviewcurrentvkshire").vw.setHeight((int)(0.05d * height));
views.get("sclviewcurrentvkshire").vw.setLeft((int)((0.02d) * width));

// These first values are partly replaced by the setters that follow.
views.get("lbllocation_disclaimer").vw.setTop((int)((0.82d) * height));
views.get("lbllocation_disclaimer").vw.setWidth((int)((0.98d) * width));
views.get("lbllocation_disclaimer").vw.setHeight((int)(0.09d * height));
views.get("lbllocation_disclaimer").vw.setLeft((int)((0.01d) * width));
// Adding height*0 leaves the top at 82% of the height, while width, height and left are replaced.
// At height 1920 the final top is (int)1574.4 = 1574 and the height is disclaimerheight, 192. Its
// text then uses smallsize instead of textsize.
views.get("lbllocation_disclaimer").vw.setTop((int)((views.get("lbllocation_disclaimer").vw.getTop()) +height* 0d));
views.get("lbllocation_disclaimer").vw.setWidth((int)((0.96d) * width));
views.get("lbllocation_disclaimer").vw.setHeight((int)(Double.parseDouble(disclaimerheight)));
views.get("lbllocation_disclaimer").vw.setLeft((int)((0.02d) * width));
((LayoutBuilder.DesignerTextSizeMethod)views.get("lbllocation_disclaimer").vw).setTextSize((float)(Double.parseDouble(smallsize)));
((LayoutBuilder.DesignerTextSizeMethod)views.get("lbl_pnp_blocked").vw).setTextSize((float)(Double.parseDouble(textsize)));
}
}
