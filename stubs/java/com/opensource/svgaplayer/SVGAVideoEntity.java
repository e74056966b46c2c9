// Stand-in for SVGAPlayer's SVGAVideoEntity (not served): empty, since no animation is ever decoded.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
}
