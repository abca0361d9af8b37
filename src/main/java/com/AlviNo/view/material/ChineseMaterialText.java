/*
 * Supplies fixed lists of Chinese text in three sizes: short phrases, paired poem lines and single
 * characters. Each size comes in a simplified-script and a traditional-script variant. The three
 * public methods ask SysUtil.isSimpleChinese() which script to use and delegate to the matching
 * protected builder, which allocates and fills a fresh ArrayList on every call. No state is shared
 * between calls, so a caller may sort, shuffle or remove from a returned list without affecting
 * later results. The two script variants are separate hand-written lists of different lengths, so
 * a position in one does not name the same text in the other.
 */
package com.AlviNo.view.material;

import com.AlviNo.util.SysUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static methods and no fields, so nothing has to be created or initialised before any
 * of them is called.
 */
public class ChineseMaterialText {

    /**
     * The script check runs on every call rather than being cached, so a list fetched after the
     * preference changes comes from the other builder; the simplified result has 33 entries and
     * the traditional one 44.
     */
    public static List<String> fourPoems() {
        return SysUtil.isSimpleChinese() ? fourPoemsC() : fourPoemsT();
    }

    /**
     * Returns 39 entries in simplified script or 40 in traditional, as a new list on each call.
     */
    public static List<String> halfPoems() {
        return SysUtil.isSimpleChinese() ? halfPoemsC() : halfPoemsT();
    }

    /**
     * Picks between the single-character builders the same way, returning 33 simplified or 34
     * traditional entries.
     */
    public static List<String> onePoems() {
        return SysUtil.isSimpleChinese() ? onePoemsC() : onePoemsT();
    }

    // 四字成词

    protected static List<String> fourPoemsC() {
        // Not every entry is four characters long: 兰亭序, 如梦令, 一剪梅, 在路上 and 长相思 have three, so code
        // that lays this text out by length should measure each string rather than assume four.
        ArrayList<String> textList = new ArrayList<>();
        textList.add("赏心乐事");
        textList.add("悲欢离合");
        textList.add("人生如梦");
        textList.add("沉鱼落雁");
        textList.add("闭花羞月");
        textList.add("宁静致远");
        textList.add("青春无朽");
        textList.add("春风化雨");
        textList.add("仙风道骨");
        textList.add("浮生若梦");
        textList.add("峰回路转");
        textList.add("上善若水");
        textList.add("良辰好景");
        textList.add("情为何物");
        textList.add("生死相许");
        textList.add("烟雨蒙蒙");
        textList.add("三十而立");
        textList.add("天上人间");
        textList.add("万福金安");
        textList.add("白驹过隙");
        textList.add("一帘幽梦");
        textList.add("城市印象");
        textList.add("阿弥陀佛");
        textList.add("兰亭序");
        textList.add("如梦令");
        textList.add("斜风细雨");
        textList.add("情窦初开");
        textList.add("一剪梅");
        textList.add("暮然回首");
        textList.add("夕阳西下");
        textList.add("大风起兮");
        textList.add("在路上");
        textList.add("长相思");
        return textList;
    }

    /**
     * The traditional list has 44 entries against 33 in the simplified builder, with extras such
     * as 白雲蒼狗 and the run starting at 三隻小豬 placed mid-list, so later entries do not line up by
     * index with the simplified ones.
     */
    protected static List<String> fourPoemsT() {
        ArrayList<String> textList = new ArrayList<>();
        textList.add("賞心樂事");
        textList.add("悲歡離合");
        textList.add("人生如夢");
        textList.add("沉魚落雁");
        textList.add("閉月羞花");
        textList.add("寧靜致遠");
        textList.add("青春無朽");
        textList.add("春風化雨");
        textList.add("仙風道骨");
        textList.add("浮生若夢");
        textList.add("峰迴路轉");
        textList.add("白雲蒼狗");
        textList.add("上善若水");
        textList.add("良辰好景");
        textList.add("情為何物");
        textList.add("生死相許");
        textList.add("煙雨濛蒙");
        textList.add("三十而立");
        textList.add("天上人間");
        textList.add("萬福金安");
        textList.add("白駒過隙");
        textList.add("三隻小豬");
        textList.add("七年之癢");
        textList.add("非誠勿擾");
        textList.add("我的地盤");
        textList.add("七里香");
        textList.add("亂舞春秋");
        textList.add("以父之名");
        textList.add("東風破");
        textList.add("三年二班");
        textList.add("牛仔很忙");
        textList.add("到此一遊");
        textList.add("城市印象");
        textList.add("阿彌陀佛");
        textList.add("蘭亭序");
        textList.add("如夢令");
        textList.add("斜風細雨");
        textList.add("情竇初開");
        textList.add("一剪梅");
        textList.add("暮然回首");
        textList.add("夕陽西下");
        textList.add("大風起兮");
        textList.add("在路上");
        textList.add("長相思");
        return textList;
    }

    // 半首

    protected static List<String> halfPoemsC() {
        // Each string joins two clauses with an ASCII comma, not the full-width Chinese one, and
        // the clauses vary in length. For example, 执手相看泪眼 has six characters and 竟无语凝噎 five, so
        // the halves have to be found by splitting on ',' rather than at a fixed offset.
        ArrayList<String> textList = new ArrayList<>();
        textList.add("问世间情为何物,直教人生死相许");
        textList.add("落花有意随流水,流水无心恋落花");
        textList.add("形单影只望相护,只羡鸳鸯不羡仙");
        textList.add("仰天大笑出门去,我辈岂是蓬莱人");
        textList.add("执手相看泪眼,竟无语凝噎");
        textList.add("大江东去浪淘尽,千古风流人物");
        textList.add("南朝四百八十寺,多少楼台烟雨中");
        textList.add("长风破浪会有时,直挂云帆济沧海");
        textList.add("抽刀断水水更流,举杯销愁愁更愁");
        textList.add("天生我材必有用,千金散尽还复来");
        textList.add("人生得意须尽欢,莫使金樽空对月");
        textList.add("我寄愁心与明月,随君直到夜郎西");
        textList.add("人生自古谁无死,留取丹心照汗青");
        textList.add("躲进小楼成一统,管他冬夏与春秋");
        textList.add("此情可待成追忆,只是当时已惘然");
        textList.add("为人不识陈近南,就成英雄也枉然");
        textList.add("无边落木萧萧下,不尽长江滚滚来");
        textList.add("此曲只应天上有,人间能有几回闻");
        textList.add("白首放歌须纵酒,青春作伴好还乡");
        textList.add("身无彩凤双飞翼,心有灵犀一点通");
        textList.add("桃花潭水深千尺,不及汪伦送我情");
        textList.add("劝君更进一杯酒,西出阳关无故人");
        textList.add("独在异乡为异客,每逢佳节倍思亲");
        textList.add("同是天涯沦落人,相逢何必曾相识");
        textList.add("曾经沧海难为水,除却巫山不是云");
        textList.add("春风又绿江南岸,明月何时照我还");
        // Here the first clause has eight characters and the second six, one of the few uneven
        // pairs in this list.
        textList.add("寻寻觅觅冷冷清清,凄凄惨惨戚戚");
        textList.add("此情无计可消除,才下眉头却上心头");
        textList.add("山重水复疑无路,柳暗花明又一村");
        // A five-and-five pair, shorter than the usual seven-and-seven lines, so the full string
        // is eleven characters including the comma.
        textList.add("但愿人长久,千里共婵娟");
        textList.add("两情若是久长时,又岂在朝朝暮暮");
        textList.add("落红不是无情物,化作春泥更护花");
        textList.add("夕阳西下,断肠人在天涯");
        textList.add("自古多情空余恨,此恨绵绵无绝期");
        textList.add("春蚕到死丝方尽,蜡炬成灰泪始干");
        textList.add("今朝有酒醉,何虑明日愁");
        textList.add("采菊东篱下,悠然见南山");
        textList.add("海上生明月,天涯共此时");
        textList.add("举杯邀明月,对影成三人");
        return textList;
    }

    /**
     * The traditional list holds 40 entries. It adds the 出師未捷身先死 line after 白首放歌須縱酒, which the
     * simplified list lacks, so every entry from that point on sits one index later than its
     * simplified counterpart.
     */
    protected static List<String> halfPoemsT() {
        ArrayList<String> textList = new ArrayList<>();
        textList.add("問世間情為何物,直教人生死相許");
        textList.add("落花有意隨流水,流水無心戀落花");
        textList.add("形單影只望相護,只羨鴛鴦不羨仙");
        textList.add("仰天大笑出門去,我輩豈是蓬蒿人");
        textList.add("執手相看淚眼,竟無語凝噎");
        textList.add("大江東去浪淘盡,千古風流人物");
        textList.add("南朝四百八十寺,多少樓台煙雨中");
        textList.add("長風破浪會有時,直掛雲帆濟滄海");
        textList.add("抽刀斷水水更流,舉杯銷愁愁更");
        textList.add("天生我材必有用,千金散盡還復來");
        textList.add("人生得意須盡歡,莫使金樽空對月");
        textList.add("我寄愁心與明月,隨君直到夜郎西");
        textList.add("人生自古誰無死,留取丹心照汗青");
        textList.add("躲進小樓成一統,管他冬夏與春秋");
        textList.add("此情可待成追憶,只是當時已惘然");
        textList.add("為人不識陳近南,就成英雄也枉然");
        textList.add("無邊落木蕭蕭下,不盡長江滾滾來");
        textList.add("此曲只應天上有,人間能有幾回聞");
        textList.add("白首放歌須縱酒,青春作伴好還鄉");
        textList.add("出師未捷身先死,長使英雄淚滿襟");
        textList.add("身無彩鳳雙飛翼,心有靈犀一點通");
        textList.add("桃花潭水深千尺,不及汪倫送我情");
        textList.add("勸君更進一杯酒,西出陽關無故人");
        textList.add("獨在異鄉為異客,每逢佳節倍思親");
        textList.add("同是天涯淪落人,相逢何必曾相識");
        textList.add("曾經滄海難為水,除卻巫山不是雲");
        textList.add("春風又綠江南岸,明月何時照我還");
        textList.add("尋尋覓覓冷冷清清,淒淒慘慘戚戚");
        textList.add("此情無計可消除,才下眉頭卻上心頭");
        textList.add("山重水復疑無路,柳暗花明又一村");
        textList.add("但願人長久,千里共嬋娟");
        textList.add("兩情若是久長時,又豈在朝朝暮暮");
        textList.add("落紅不是無情物,化作春泥更護花");
        textList.add("夕陽西下,斷腸人在天涯");
        textList.add("自古多情空餘恨,此恨綿綿無絕期");
        textList.add("春蠶到死絲方盡,蠟炬成灰淚始乾");
        textList.add("今朝有酒醉,何慮明日愁");
        textList.add("採菊東籬下,悠然見南山");
        textList.add("海上生明月,天涯共此時");
        textList.add("舉杯邀明月,對影成三人");
        return textList;
    }

    // 一字千金

    protected static List<String> onePoemsC() {
        // Each entry is exactly one character, so these strings can be used wherever a single
        // glyph is expected; the list holds 33 of them.
        ArrayList<String> textList = new ArrayList<>();
        textList.add("爱");
        textList.add("情");
        textList.add("梅");
        textList.add("竹");
        textList.add("兰");
        textList.add("静");
        textList.add("寂");
        textList.add("佛");
        textList.add("法");
        textList.add("怡");
        textList.add("兴");
        textList.add("喜");
        textList.add("燥");
        textList.add("哀");
        textList.add("忧");
        textList.add("翔");
        textList.add("仙");
        textList.add("妖");
        textList.add("殇");
        textList.add("娇");
        textList.add("美");
        textList.add("帅");
        textList.add("酷");
        textList.add("金");
        textList.add("木");
        textList.add("水");
        textList.add("火");
        textList.add("土");
        textList.add("唐");
        textList.add("宋");
        textList.add("元");
        textList.add("明");
        textList.add("清");
        return textList;
    }

    /**
     * The traditional list has 34 entries because it inserts 菊 after 蘭, which shifts every later
     * entry one place relative to the simplified list.
     */
    protected static List<String> onePoemsT() {
        ArrayList<String> textList = new ArrayList<>();
        textList.add("愛");
        textList.add("情");
        textList.add("梅");
        textList.add("竹");
        textList.add("蘭");
        textList.add("菊");
        textList.add("靜");
        textList.add("寂");
        textList.add("佛");
        textList.add("法");
        textList.add("怡");
        textList.add("興");
        textList.add("喜");
        textList.add("燥");
        textList.add("哀");
        textList.add("憂");
        textList.add("翔");
        textList.add("仙");
        textList.add("妖");
        textList.add("殤");
        textList.add("嬌");
        textList.add("美");
        textList.add("帥");
        textList.add("酷");
        textList.add("金");
        textList.add("木");
        textList.add("水");
        textList.add("火");
        textList.add("土");
        textList.add("唐");
        textList.add("宋");
        textList.add("元");
        textList.add("明");
        textList.add("清");
        return textList;
    }
}
