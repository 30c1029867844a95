// Stand-in for MagicIndicator (no registry serves it): a working replacement written from this
// app's callers, with only the members they use.
package net.lucode.hackware.magicindicator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

public class FragmentContainerHelper {
    /**
     * The position of tab index; an index outside the list gets a position extrapolated from the
     * first or last tab, one tab width per step.
     */
    public static PositionData getImitativePositionData(List<PositionData> positionDataList, int index) {
        if (index >= 0 && index <= positionDataList.size() - 1) {
            return positionDataList.get(index);
        }
        PositionData result = new PositionData();
        PositionData reference;
        int offset;
        if (index < 0) {
            offset = index;
            reference = positionDataList.get(0);
        } else {
            offset = index - positionDataList.size() + 1;
            reference = positionDataList.get(positionDataList.size() - 1);
        }
        int width = reference.width();
        result.mLeft = reference.mLeft + offset * width;
        result.mTop = reference.mTop;
        result.mRight = reference.mRight + offset * width;
        result.mBottom = reference.mBottom;
        result.mContentLeft = reference.mContentLeft + offset * width;
        result.mContentTop = reference.mContentTop;
        result.mContentRight = reference.mContentRight + offset * width;
        result.mContentBottom = reference.mContentBottom;
        return result;
    }
}
