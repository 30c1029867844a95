// Stand-in for MagicIndicator (no registry serves it): a working replacement written from this
// app's callers, with only the members they use.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/** A title that reports the box of its content, in the navigator's coordinates. */
public interface IMeasurablePagerTitleView extends IPagerTitleView {
    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}
