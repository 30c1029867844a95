// Stand-in for CityPickerView (no registry serves it): a small working replacement written from
// this app's callers, with only the members they use.
package com.lljjcoder.citywheel;

import android.app.AlertDialog;
import android.app.Dialog;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;

/**
 * A plain picker: one list dialog for the province, then one for its city, then one for the
 * district. The data is a short built-in list of the provinces with their capital cities and a
 * few districts each.
 */
public class CityPickerView {
    // province|city:district,district;...  (entries separated by '#')
    private static final String DATA = "北京市|北京市:东城区,西城区,朝阳区,海淀区"
            + "#天津市|天津市:和平区,河西区,南开区#上海市|上海市:黄浦区,徐汇区,浦东新区"
            + "#重庆市|重庆市:渝中区,江北区,渝北区#河北省|石家庄市:长安区,桥西区,裕华区"
            + "#山西省|太原市:小店区,迎泽区,杏花岭区#内蒙古自治区|呼和浩特市:新城区,回民区,赛罕区"
            + "#辽宁省|沈阳市:和平区,沈河区,皇姑区;大连市:中山区,西岗区,甘井子区"
            + "#吉林省|长春市:南关区,朝阳区,绿园区#黑龙江省|哈尔滨市:道里区,南岗区,香坊区"
            + "#江苏省|南京市:玄武区,秦淮区,鼓楼区;苏州市:姑苏区,吴中区,工业园区"
            + "#浙江省|杭州市:上城区,西湖区,滨江区;宁波市:海曙区,江北区,鄞州区"
            + "#安徽省|合肥市:瑶海区,庐阳区,蜀山区#福建省|福州市:鼓楼区,台江区,仓山区;厦门市:思明区,湖里区,集美区"
            + "#江西省|南昌市:东湖区,西湖区,青山湖区#山东省|济南市:历下区,市中区,槐荫区;青岛市:市南区,市北区,崂山区"
            + "#河南省|郑州市:中原区,二七区,金水区#湖北省|武汉市:江岸区,江汉区,武昌区"
            + "#湖南省|长沙市:芙蓉区,天心区,岳麓区#广东省|广州市:越秀区,海珠区,天河区;深圳市:罗湖区,福田区,南山区"
            + "#广西壮族自治区|南宁市:兴宁区,青秀区,江南区#海南省|海口市:秀英区,龙华区,美兰区"
            + "#四川省|成都市:锦江区,青羊区,武侯区#贵州省|贵阳市:南明区,云岩区,花溪区"
            + "#云南省|昆明市:五华区,盘龙区,官渡区#西藏自治区|拉萨市:城关区,堆龙德庆区"
            + "#陕西省|西安市:新城区,碑林区,雁塔区#甘肃省|兰州市:城关区,七里河区,安宁区"
            + "#青海省|西宁市:城东区,城中区,城西区#宁夏回族自治区|银川市:兴庆区,西夏区,金凤区"
            + "#新疆维吾尔自治区|乌鲁木齐市:天山区,沙依巴克区,新市区#台湾省|台北市:中正区,大安区,信义区"
            + "#香港特别行政区|香港:中西区,湾仔区,油尖旺区#澳门特别行政区|澳门:花地玛堂区,大堂区";

    private final CityConfig config;
    private OnCityItemClickListener listener;
    private Dialog dialog;

    public CityPickerView(CityConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }

    public void show() {
        final String[] provinces = DATA.split("#");
        String[] names = new String[provinces.length];
        for (int i = 0; i < provinces.length; i++) {
            names[i] = provinces[i].substring(0, provinces[i].indexOf('|'));
        }
        showList(names, which -> {
            String entry = provinces[which];
            final ProvinceBean province = new ProvinceBean(entry.substring(0, entry.indexOf('|')));
            final String[] cities = entry.substring(entry.indexOf('|') + 1).split(";");
            String[] cityNames = new String[cities.length];
            for (int i = 0; i < cities.length; i++) {
                cityNames[i] = cities[i].substring(0, cities[i].indexOf(':'));
            }
            showList(cityNames, c -> {
                final CityBean city = new CityBean(cityNames[c]);
                final String[] districts = cities[c].substring(cities[c].indexOf(':') + 1).split(",");
                showList(districts, d -> {
                    if (listener != null) {
                        listener.onSelected(province, city, new DistrictBean(districts[d]));
                    }
                });
            });
        });
    }

    private interface Choice {
        void chosen(int which);
    }

    private void showList(String[] items, final Choice choice) {
        dialog = new AlertDialog.Builder(config.context)
                .setTitle(config.title)
                .setItems(items, (d, which) -> choice.chosen(which))
                .setNegativeButton(android.R.string.cancel, (d, which) -> {
                    if (listener != null) {
                        listener.onCancel();
                    }
                })
                .setOnCancelListener(d -> {
                    if (listener != null) {
                        listener.onCancel();
                    }
                })
                .show();
    }
}
