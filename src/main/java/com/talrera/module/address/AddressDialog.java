/*
 * Lets the user pick an address one level at a time (province, city, county, district), then posts
 * it as an Address on the EventBus and closes. Each level is one ViewPager page holding a
 * RecyclerView list and one MagicIndicator tab. The RegionLevel ordinal is the shared key for
 * pages, tabs and the selectedRegions SparseArray. Province data arrives through
 * AddressContext.observeAddress, and lower lists are then filled from the chosen parents'
 * sub-regions. A county with no sub-regions has its district list fetched by loadTowns. A tapped
 * item records its level, clears every deeper choice and moves on, or submits when nothing deeper
 * exists.
 */
package com.talrera.module.address;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.ExposedDialogFragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.talrera.bean.address.Address;
import com.talrera.bean.address.BaseRegion;
import com.talrera.bean.address.City;
import com.talrera.bean.address.County;
import com.talrera.bean.address.District;
import com.talrera.bean.address.Province;
import com.talrera.bean.address.TownEntity;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.talrera.constant.MyConstants;
import com.talrera.module.app.MsgEvent;
import com.talrera.module.base.CompatDialog;
import com.talrera.module.common.adapter.BaseViewHolder;
import com.talrera.module.common.adapter.RecyclerAdapter;
import com.talrera.util.APPUtils;
import com.talrera.util.LogUtil;
import com.talrera.view.KindTitleView;
import com.talrera.view.MainIndicator;
import com.talrera.wawaji.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class AddressDialog extends CompatDialog {
    @BindView(R.id.aoi)
    TextView tvTitle;
    @BindView(R.id.pm)
    MagicIndicator indicator;
    @BindView(R.id.asg)
    ViewPager viewPager;
    /**
     * Created in onViewCreated before the province observer, whose callback refreshes pages
     * through it, is registered.
     */
    private MyPagerAdapter pagerAdapter;
    /**
     * Four: one page and one tab per RegionLevel.
     */
    private final int levelCount = RegionLevel.values().length;
    /**
     * The level whose tab shows the 请选择 prompt while nothing is chosen there; item clicks and tab
     * clicks both move it.
     */
    private RegionLevel currentLevel = RegionLevel.PROVINCE;
    /**
     * These four lists back the pages; regionMap holds the same instances, so anything added
     * through the map shows up in these fields and in the adapters built from them.
     */
    private List<BaseRegion> provinces = new ArrayList<>();
    private List<BaseRegion> cities = new ArrayList<>();
    private List<BaseRegion> counties = new ArrayList<>();
    private List<BaseRegion> districts = new ArrayList<>();
    private Map<RegionLevel, List<BaseRegion>> regionMap;
    /**
     * Chosen region per level, keyed by RegionLevel ordinal. A cleared deeper level keeps its key
     * with a null value, and get returns null for it just as for a missing key.
     */
    private SparseArray<BaseRegion> selectedRegions = new SparseArray<>();

    /**
     * The address is optional; without one the bundle has no "addr" entry and onCreate starts with
     * nothing selected.
     */
    public static AddressDialog newInstance(Address data) {
        Bundle bundle = new Bundle();
        if (data != null) {
            bundle.putSerializable("addr", data);
        }
        AddressDialog dialog = new AddressDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected String getSf_msg_title() {
        return "选择所在的地区";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dl;
    }

    /**
     * Resets the flag that RegionAdapter.convert shows as the row's activated state.
     */
    private void clearSelection(List<? extends BaseRegion> list) {
        for (BaseRegion region : list) {
            region.setSelected(false);
        }
    }

    /**
     * Copies names and ids of the chosen levels into a new Address. The province is read without a
     * null check, so one must be chosen before this runs. Town fields keep their defaults when no
     * district is chosen.
     */
    private void submitSelection() {
        Address address = new Address();
        BaseRegion provinceRegion = selectedRegions.get(RegionLevel.PROVINCE.ordinal());
        BaseRegion cityRegion = selectedRegions.get(RegionLevel.CITY.ordinal());
        BaseRegion countyRegion = selectedRegions.get(RegionLevel.COUNTY.ordinal());
        BaseRegion districtRegion = selectedRegions.get(RegionLevel.DISTRICT.ordinal());
        address.province = provinceRegion.getRegionName();
        address.provinceId = provinceRegion.getId();
        // A province with no cities or a city with no counties leaves those parts empty.
        address.city = address.area = "";
        if (cityRegion != null) {
            address.city = cityRegion.getRegionName();
            address.cityId = cityRegion.getId();
        }
        if (countyRegion != null) {
            address.area = countyRegion.getRegionName();
            address.areaId = countyRegion.getId();
        }
        if (districtRegion != null) {
            address.town = districtRegion.getRegionName();
            address.townId = districtRegion.getId();
        }
        // Listeners for EVENT_ADDR_DONE receive the address; dismissAllowingStateLoss still closes
        // the dialog if its state was already saved.
        EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_ADDR_DONE, address));
        dismissAllowingStateLoss();
    }

    /**
     * Finds the region chosen at this level inside that level's list and appends its sub-regions
     * to the next level's list. A name-only match copies the list's id back into the chosen
     * region, so later lookups can match by id. Each call fills the list that the next call
     * searches, so callers must go from PROVINCE downward. Example: a saved city with a null id is
     * matched by name once the province call has filled the cities list, and it then takes that
     * city's id.
     */
    private void loadSubRegions(RegionLevel level) {
        BaseRegion selectedRegion = selectedRegions.get(level.ordinal());
        List<BaseRegion> srcRegions = this.regionMap.get(level);
        if (selectedRegion != null) {
            String regionId = selectedRegion.getId();
            String regionName = selectedRegion.getRegionName();
            for (BaseRegion region : srcRegions) {
                //按id匹配，id为空时按名字匹配
                if (region.getId().equals(regionId) || (regionId == null && region.getRegionName().equals(regionName))) {
                    if (regionId == null) {
                        selectedRegion.setId(region.getId());
                    }
                    List<? extends BaseRegion> subRegion = region.getSubRegion();
                    // A region with no sub-region list ends the search. For a county, towns are
                    // fetched with tryFinish false, so restoring a saved address never submits it
                    // by itself.
                    if (subRegion == null) {
                        //如果最后一级是县的话，需要再加载乡镇.
                        if (region instanceof County) {
                            loadTowns((County) region, false);
                        }
                        break;
                    }
                    // Appends rather than replaces; the observer makes these calls only while
                    // provinces is still empty.
                    this.regionMap.get(RegionLevel.values()[level.ordinal() + 1]).addAll(subRegion);
                }
            }
        }
    }

    /**
     * Builds regionMap before anything reads it and turns a saved address into preselected regions
     * at all four levels.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.gt);
        this.regionMap = new HashMap<>();
        this.regionMap.put(RegionLevel.PROVINCE, provinces);
        this.regionMap.put(RegionLevel.CITY, cities);
        this.regionMap.put(RegionLevel.COUNTY, counties);
        this.regionMap.put(RegionLevel.DISTRICT, districts);

        Bundle bundle = getArguments();
        Address address = (Address) bundle.getSerializable("addr");
        // An address without a province counts as none, so the dialog opens with nothing selected.
        if (address != null && TextUtils.isEmpty(address.province)) {
            address = null;
        }

        // Every level gets an entry even when its name or id is empty; loadSubRegions and
        // refreshPage then match these entries against the loaded lists.
        if (address != null) {
            RegionLevel level = RegionLevel.PROVINCE;
            selectedRegions.put(level.ordinal(), new Province(address.provinceId, address.province));
            level = RegionLevel.CITY;
            selectedRegions.put(level.ordinal(), new City(address.cityId, address.city));
            level = RegionLevel.COUNTY;
            selectedRegions.put(level.ordinal(), new County(address.areaId, address.area));
            level = RegionLevel.DISTRICT;
            selectedRegions.put(level.ordinal(), new District(address.townId, address.town));
        }
    }

    /**
     * Wires tabs to pages and only then starts observing province data, because the observer's
     * callback refreshes pages through pagerAdapter.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Tapping the root view itself closes the dialog.
        view.setOnClickListener(v -> dismiss());

        CommonNavigator navigator = new CommonNavigator(getContext());
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                // A tab shows its level's chosen name. With nothing chosen, it shows 请选择 only on
                // currentLevel's tab and is blank elsewhere. Example: after a province is picked,
                // currentLevel is CITY, so tab 1 reads 请选择 and tabs 2 and 3 are blank.
                KindTitleView titleView = new KindTitleView(context, R.layout.cn, index);
                BaseRegion region = selectedRegions.get(index);
                String regionName = "";
                if (region == null) {
                    regionName = currentLevel.ordinal() == index ? "请选择" : "";
                } else {
                    regionName = region.getRegionName();
                }
                titleView.getTextView().setText(regionName);
                titleView.setUseBold(true);
                titleView.setNormalSize(context.getResources().getDimension(R.dimen.q8));
                titleView.setSelectedSize(context.getResources().getDimension(R.dimen.qj));
                titleView.setNormalColor(0xFF9B9B9B);
                titleView.setSelectedColor(0xFF2C2C2C);
                String finalRegionName = regionName;
                // The name is captured when the tab is built, so a blank tab ignores taps. Item
                // clicks rebuild the tabs through the navigator's notifyDataSetChanged to pick up
                // new names.
                titleView.setOnClickListener(v -> onTitleClicked(finalRegionName, index, v));
                return titleView;
            }

            private void onTitleClicked(String title, int index, View v) {
                if (TextUtils.isEmpty(title)) {
                    return;
                }
                viewPager.setCurrentItem(index);
                currentLevel = RegionLevel.values()[index];
            }

            @Override
            public int getCount() {
                return levelCount;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return new MainIndicator(context);
            }
        });
        indicator.setNavigator(navigator);
        pagerAdapter = new MyPagerAdapter(this);
        viewPager.setAdapter(pagerAdapter);
        // Keeps the tab highlight and the pager position in step in both directions.
        ViewPagerHelper.bind(indicator, viewPager);
        AddressContext.observeAddress(this, new Observer<List<Province>>() {
            @Override
            public void onChanged(List<Province> list) {
                // Guards against repeated deliveries: the lists are appended to, so a second fill
                // would duplicate every entry.
                if (provinces.isEmpty()) {
                    provinces.addAll(list);
                    loadSubRegions(RegionLevel.PROVINCE);
                    loadSubRegions(RegionLevel.CITY);
                    loadSubRegions(RegionLevel.COUNTY);
                    loadSubRegions(RegionLevel.DISTRICT);
                    // refreshPage skips pages not yet built; instantiateItem later reads the same
                    // lists from regionMap.
                    for (RegionLevel level : RegionLevel.values()) {
                        List<BaseRegion> list2 = regionMap.get(level);
                        pagerAdapter.refreshPage(list2, null, level.ordinal());
                    }
                }
            }
        });
    }

    /**
     * Fetches the towns of a county and turns them into District entries stored on that county.
     * With tryFinish true, an empty result submits the selection, but only while this county is
     * still the chosen one. A late reply for a county the user has moved away from therefore
     * submits nothing.
     */
    private void loadTowns(County county, boolean tryFinish) {
        getApi().reqTownList(county.getId()).enqueue(new Tcallback<BaseEntity<TownEntity>>(this) {
            @Override
            public void onCallback(BaseEntity<TownEntity> entity, int num) {
                // Only a positive num is handled; any other reply leaves the district page as it
                // was.
                if (num > 0) {
                    List<String> townNames = new ArrayList<>();
                    List<? extends BaseRegion> towners = entity.data.getList();
                    for (BaseRegion towner : towners) {
                        townNames.add(towner.getRegionName());
                    }
                    BaseRegion selectedRegion = selectedRegions.get(RegionLevel.COUNTY.ordinal());
                    if (townNames.isEmpty()) {
                        //如果该县已无乡镇信息且为当前最后一项，且已设置选中，则结束
                        if (tryFinish && selectedRegion != null && county.getId().equals(selectedRegion.getId())) {
                            submitSelection();//已加载最底层地级细化，可以结束
                        }
                        return;
                    }
                    if (county.getTownDtoList() == null) {
                        county.setTownDtoList(new ArrayList<>());
                    }
                    List<District> townDtoList = county.getTownDtoList();
                    townDtoList.clear();
                    int index = 0;
                    // Towns get their list position as id. Example: towns A, B and C become
                    // districts with ids "0", "1" and "2", which is what a chosen district's
                    // townId later holds.
                    for (String townName : townNames) {
                        District district = new District();
                        district.setTownName(townName);
                        district.setId(String.valueOf(index++));
                        townDtoList.add(district);
                    }
                    // The district page is replaced only if this county is still chosen; the
                    // county keeps its new town list either way.
                    if (selectedRegion != null && county.getId().equals(selectedRegion.getId())) {
                        districts.clear();
                        districts.addAll(townDtoList);
                        pagerAdapter.refreshPage((List<BaseRegion>) county.getSubRegion(), county, RegionLevel.DISTRICT.ordinal());
                    }
                }
            }

        });
    }

    /**
     * Order matters. Ordinals serve as pager positions, tab indices and selectedRegions keys, and
     * each level's sub-regions fill the next level.
     */
    enum RegionLevel {
        PROVINCE,
        CITY,
        COUNTY,
        DISTRICT
    }

    /**
     * Builds one RecyclerView per level on first request and caches it by position. destroyItem
     * only detaches it, so a page keeps its list and adapter when the pager recreates it.
     */
    private class MyPagerAdapter extends PagerAdapter {
        ExposedDialogFragment fragment;

        public MyPagerAdapter(ExposedDialogFragment fragment) {
            this.fragment = fragment;
        }

        SparseArray<RecyclerView> recyclerViews = new SparseArray<>();

        /**
         * Clears the selected flags on the list, swaps it into the page's adapter and marks the
         * item that matches the level's chosen region. A page not built yet is left alone.
         */
        void refreshPage(List<BaseRegion> list, BaseRegion parent, int position) {
            clearSelection(list);
            RecyclerView rv = recyclerViews.get(position);
            if (rv == null) {
                return;
            }
            //优先匹配id.
            BaseRegion selected = selectedRegions.get(position);
            String id = null, name = null;
            if (selected != null) {
                id = selected.getId();
            }
            if (selected != null) {
                name = selected.getRegionName();
            }
            RegionAdapter adapter = (RegionAdapter) rv.getAdapter();
            adapter.setNewData(list);
            List<BaseRegion> despData = adapter.getData();
            for (BaseRegion region : despData) {
                if (region.getId().equals(id) || (id == null && region.getRegionName().equals(name))) {
                    adapter.setSelectItem(region);
                }
            }
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The initial selection here matches by name only, unlike refreshPage.
            RecyclerView rv = recyclerViews.get(position);
            if (rv == null) {
                Context context = container.getContext();
                rv = new RecyclerView(context);
                LinearLayoutManager llm = new LinearLayoutManager(context);
                rv.setLayoutManager(llm);
                rv.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                RecyclerAdapter adapter = new RegionAdapter(context, fragment);
                RegionLevel level = RegionLevel.values()[position];
                adapter.addData(regionMap.get(level));
                BaseRegion region = selectedRegions.get(position);
                for (BaseRegion r : (List<BaseRegion>) adapter.getData()) {
                    if (region != null && r.getRegionName().equals(region.getRegionName())) {
                        adapter.setSelectItem(r);
                        break;
                    }
                }
                rv.setAdapter(adapter);
                recyclerViews.put(position, rv);
            }
            // The cached view is added back each time the pager asks for it, which pairs with
            // destroyItem removing it without discarding it.
            container.addView(rv);
            return rv;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return levelCount;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }

    /**
     * List adapter for one level's page; its item click drives the level-by-level flow.
     */
    private class RegionAdapter extends RecyclerAdapter<BaseRegion> {

        ExposedDialogFragment dialogFragment;

        public RegionAdapter(Context context, ExposedDialogFragment fragment) {
            super(context, R.layout.kr);
            dialogFragment = fragment;
        }

        @Override
        protected void convert(BaseViewHolder holder, BaseRegion data) {
            holder.setText(R.id.aez, data.getRegionName());
            holder.setActivated(R.id.aez, data.isSelected());
            holder.setOnItemClickListener(v -> onItemClicked(data, v));
        }

        /**
         * Takes the level from the visible page rather than from currentLevel, so a click on a
         * page reached by swiping is stored under that page's level.
         */
        private void onItemClicked(BaseRegion data, View v) {
            if (APPUtils.quickClick(300)) {
                return;
            }
            currentLevel = RegionLevel.values()[viewPager.getCurrentItem()];
            LogUtil.d("CKKK " + currentLevel.name() + "  " + data);
            APPUtils.hitPointClick(dialogFragment,"选择所在的地区", "", "");
            setSelectItem(data);
            selectedRegions.put(currentLevel.ordinal(), data);
            //高于currentLevel的选中项全部清空
            for (int i = 0; i < selectedRegions.size(); i++) {
                if (selectedRegions.keyAt(i) > currentLevel.ordinal()) {
                    selectedRegions.setValueAt(i, null);
                }
            }
            notifyDataSetChanged();

            // A district is the last level, so choosing one finishes.
            if (currentLevel == RegionLevel.DISTRICT) {
                submitSelection();
                return;
            }
            int index = currentLevel.ordinal() + 1;
            currentLevel = RegionLevel.values()[index];
            indicator.getNavigator().notifyDataSetChanged();
            // currentLevel now names the next level, which is why the check below compares it with
            // DISTRICT.
            List<? extends BaseRegion> subRegion = data.getSubRegion();
            //load towns
            if (APPUtils.isListEmpty(subRegion)) {
                if (currentLevel != RegionLevel.DISTRICT) {
                    submitSelection();
                    return;
                }
                loadTowns((County) data, true);
            }
            // refreshPage always gets a fresh, non-null list rather than the region's own
            // sub-region list.
            List<BaseRegion> subList = subRegion == null ? new ArrayList<>() : new ArrayList<>((List<BaseRegion>) subRegion);
            pagerAdapter.refreshPage(subList, data, index);
            viewPager.setCurrentItem(Math.min(levelCount, index));
        }
    }
}
