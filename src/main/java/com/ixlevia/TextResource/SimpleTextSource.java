/*
 * Supplies short caption texts in three languages, keyed by the strings held in zh_CN, zh_HK and
 * us, and grouped either by mood or by time of day. Each static mood method builds a new HashMap
 * from those three keys to its own LinkedList of captions. The zh-HK lists largely repeat the
 * zh-CN ones in traditional characters, and the us lists hold separate English and emoticon texts.
 * getStatTimeRangeText takes a language and a Date, reads the day of week and hour through
 * DailyUtility, and hands them to one of three per-language helpers. Each helper picks a caption
 * list by hour window and, for the two Chinese helpers, by weekday or weekend. No state is kept
 * apart from the three key strings, so calls need no particular order.
 */
package com.ixlevia.TextResource;

import com.AlviNo.util.DailyUtility;

import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class SimpleTextSource {

	/**
	 * These three strings serve both as the keys every mood method puts its lists under and as the
	 * values getStatTimeRangeText matches the lang argument against. They are static but not
	 * final, so reassigning one changes, in step, the key of every map built afterwards and the
	 * language the time dispatch accepts. The match is exact and case-sensitive, so a caller must
	 * pass zh-CN, zh-HK or us spelled exactly as here.
	 */
	static String zh_CN = "zh-CN";
	static String zh_HK = "zh-HK";
	static String us = "us";

	public SimpleTextSource(){}

	public List<String> getEmotionOfTimeRangeText(String lang, Date photoTime){

		return null;
	}

	/**
	 * Builds a new map on every call, so a caller may add to or remove from the returned lists
	 * without affecting later calls or other callers. The lists differ in length: zh-CN and zh-HK
	 * hold 10 captions each and us holds 7. Code that picks a caption by index must therefore
	 * bound it by the size of the chosen language's list. The three emoticon captions appear
	 * unchanged in all three lists.
	 */
	public static HashMap<String, List<String>> getEmotionOfHappyText(){

		HashMap<String, List<String>> langWithTextMaps = new HashMap<String, List<String>>();

		//zh_CN
		List<String> zh_CN_texts = new LinkedList<>();
		zh_CN_texts.add("今天真高兴");
		zh_CN_texts.add("<(￣︶￣)>");
		zh_CN_texts.add("╰（￣▽￣）╭");
		zh_CN_texts.add("＜（＠￣︶￣＠）＞");
		zh_CN_texts.add("多么美好的一天");
		zh_CN_texts.add("我，我叫不紧张，此刻我心情十分鸡冻！");
		zh_CN_texts.add("我有高兴事，就不告诉你");
		zh_CN_texts.add("好事天天有，今天特别多");
		zh_CN_texts.add("人生得意须尽欢");
		zh_CN_texts.add("高兴到难以自已的时候，看到陌生人都想给他们一个微笑。");
		langWithTextMaps.put(zh_CN,zh_CN_texts);

		//zh_HK
		List<String> zh_HK_texts = new LinkedList<>();
		zh_HK_texts.add("今天真高興");
		zh_HK_texts.add("<(￣︶￣)>");
		zh_HK_texts.add("╰（￣▽￣）╭");
		zh_HK_texts.add("＜（＠￣︶￣＠）＞");
		zh_HK_texts.add("多麽美好的一天");
		zh_HK_texts.add("我，我叫不緊張，此刻我心情十分雞凍！");
		zh_HK_texts.add("我有高興事，就不告訴你");
		zh_HK_texts.add("好事天天有，今天特別多");
		zh_HK_texts.add("人生得意須盡歡");
		zh_HK_texts.add("高興到難以自已的時候，看到陌生人都想給他們一個微笑。");
		langWithTextMaps.put(zh_HK,zh_HK_texts);

		//US
		List<String> US_texts = new LinkedList<>();
		US_texts.add("Good Day");
		US_texts.add("Happy Every Day");
		US_texts.add("I am happniess");
		US_texts.add("<(￣︶￣)>");
		US_texts.add("╰（￣▽￣）╭");
		US_texts.add("＜（＠￣︶￣＠）＞");
		US_texts.add("There are  so many beautiful reasons to be happy");
		langWithTextMaps.put(us,US_texts);

		return langWithTextMaps;

	}

	/**
	 * Follows the same build-per-call pattern, and here all three lists hold 6 captions. Some
	 * entries end in trailing spaces, which are part of the stored strings and come back as
	 * written. Only the three language keys are put, so a get with any other language, such as en,
	 * returns null from the HashMap rather than an empty list.
	 */
	public static HashMap<String, List<String>> getEmotionOfAwkText(){

		HashMap<String, List<String>> langWithTextMaps = new HashMap<String, List<String>>();

		//zh_CN
		List<String> zh_CN_texts = new LinkedList<>();
		zh_CN_texts.add("汗～～～～～");
		zh_CN_texts.add("^_^; 我勒个去");
		zh_CN_texts.add("-____- 唉~~别提了.....  ");
		zh_CN_texts.add("⊙﹏⊙‖∣° 真尴尬～～ ");
		zh_CN_texts.add("除了呵呵，还有什么好说呢……");
		zh_CN_texts.add("o_O??? 发生啥事?  ");
		langWithTextMaps.put(zh_CN,zh_CN_texts);

		//zh_HK
		List<String> zh_HK_texts = new LinkedList<>();
		zh_HK_texts.add("汗～～～～～");
		zh_HK_texts.add("^_^; 我勒個去");
		zh_HK_texts.add("-____- 唉~~别提了.....  ");
		zh_HK_texts.add("⊙﹏⊙‖∣° 真尴尬～～ ");
		zh_HK_texts.add("除了呵呵，還有什麽好說呢……");
		zh_HK_texts.add("o_O??? 發生啥事?  ");
		langWithTextMaps.put(zh_HK,zh_HK_texts);

		//US
		List<String> US_texts = new LinkedList<>();
		US_texts.add("O Yeah");
		US_texts.add("～～～～～");
		US_texts.add(">_<¦¦¦");
		US_texts.add("-____- ~~XXX.....  ");
		US_texts.add("⊙﹏⊙‖∣° So Awk～～ ");
		US_texts.add("o_O??? What Happened?  ");
		langWithTextMaps.put(us,US_texts);

		return langWithTextMaps;
	}

	/**
	 * zh-CN and zh-HK hold 5 captions each and us holds 3, and the us list shares its two emoticon
	 * lines with both Chinese lists. The lists are LinkedList instances, so reaching a caption by
	 * index walks the list from one end.
	 */
	public static HashMap<String, List<String>> getEmotionOfOhYeahText(){

		HashMap<String, List<String>> langWithTextMaps = new HashMap<String, List<String>>();

		//zh_CN
		List<String> zh_CN_texts = new LinkedList<>();
		zh_CN_texts.add("Oh Yeah");
		zh_CN_texts.add("╭（′▽‵）╭（′▽‵）╭（′▽‵）╯　");
		zh_CN_texts.add("（￣▽￣）～■□～（￣▽￣）");
		zh_CN_texts.add("我爱摆Pose");
		zh_CN_texts.add("VVV~~~~  威武");
		langWithTextMaps.put(zh_CN,zh_CN_texts);

		//zh_HK
		List<String> zh_HK_texts = new LinkedList<>();
		zh_HK_texts.add("Oh Yeah");
		zh_HK_texts.add("╭（′▽‵）╭（′▽‵）╭（′▽‵）╯　");
		zh_HK_texts.add("（￣▽￣）～■□～（￣▽￣）");
		zh_HK_texts.add("我愛擺Pose");
		zh_HK_texts.add("V  威武");
		langWithTextMaps.put(zh_HK,zh_HK_texts);

		//US
		List<String> US_texts = new LinkedList<>();
		US_texts.add("O Yeah");
		US_texts.add("╭（′▽‵）╭（′▽‵）╭（′▽‵）╯　");
		US_texts.add("（￣▽￣）～■□～（￣▽￣）");
		langWithTextMaps.put(us,US_texts);

		return langWithTextMaps;
	}

	/**
	 * The us list holds 4 captions against 6 in each Chinese list, so positions do not line up
	 * across languages; index 5, for example, exists for zh-CN but not for us.
	 */
	public static HashMap<String, List<String>> getEmotionOfSmileText(){

		HashMap<String, List<String>> langWithTextMaps = new HashMap<String, List<String>>();

		//zh_CN
		List<String> zh_CN_texts = new LinkedList<>();
		zh_CN_texts.add("<(￣︶￣)> 好心情");
		zh_CN_texts.add("我想对稻草人唱情歌");
		zh_CN_texts.add("以爱的名义，干杯");
		zh_CN_texts.add("～～快乐不假～～");
		zh_CN_texts.add("哈哈，我是个傻瓜");
		zh_CN_texts.add("听，时间慢慢走过的声音");
		langWithTextMaps.put(zh_CN,zh_CN_texts);

		//zh_HK
		List<String> zh_HK_texts = new LinkedList<>();
		zh_HK_texts.add("<(￣︶￣)> 好心情");
		zh_HK_texts.add("我想對稻草人唱情歌");
		zh_HK_texts.add("以愛的名義，幹杯");
		zh_HK_texts.add("～～快樂不假～～");
		zh_HK_texts.add("哈哈，我是個傻瓜");
		zh_HK_texts.add("聽，時間慢慢走過的聲音");
		langWithTextMaps.put(zh_HK,zh_HK_texts);

		//US
		List<String> US_texts = new LinkedList<>();
		US_texts.add("Seeing you smile makes me so happy");
		US_texts.add("Work hard, dream big");
		US_texts.add("Let's get healthy");
		US_texts.add("Dreams don't work unless you do");
		langWithTextMaps.put(us,US_texts);

		return langWithTextMaps;	
	}

	/**
	 * zh-CN and zh-HK hold 8 captions each and us holds 5. The two Chinese lists are close but not
	 * identical entry for entry, so a caption found in one Chinese list is not guaranteed to
	 * appear, character for character, in the other.
	 */
	public static HashMap<String, List<String>> getEmotionOfCuteText(){

		HashMap<String, List<String>> langWithTextMaps = new HashMap<String, List<String>>();

		//zh_CN
		List<String> zh_CN_texts = new LinkedList<>();
		zh_CN_texts.add("(*_*)还能孩纸多久?");
		zh_CN_texts.add("爱我毁我");
		zh_CN_texts.add("说了不爱你");
		zh_CN_texts.add("(@_@)二是一种范儿");
		zh_CN_texts.add("^_^ 你可安好");
		zh_CN_texts.add("(＠_＠;)人不犯二枉少年");
		zh_CN_texts.add("那些年＃");	
		zh_CN_texts.add("卖萌是什么呀？能吃吗？好吃吗？");
		langWithTextMaps.put(zh_CN,zh_CN_texts);

		//zh_HK
		List<String> zh_HK_texts = new LinkedList<>();
		zh_HK_texts.add("(*_*)還能孩紙多久");
		zh_HK_texts.add("愛我毀我");
		zh_HK_texts.add("說了不愛你");
		zh_HK_texts.add("(@_@)二是一種範兒");
		zh_HK_texts.add("你可安好");	
		zh_HK_texts.add("(＠_＠;)人不犯二枉少年");
		zh_HK_texts.add("那些年＃");	
		zh_HK_texts.add("賣萌是什麽呀？能吃嗎？好吃嗎？");
		langWithTextMaps.put(zh_HK,zh_HK_texts);

		//US
		List<String> US_texts = new LinkedList<>();
		US_texts.add("Just go!");
		US_texts.add("Those past years#");
		US_texts.add("So cute");
		US_texts.add("Book a ticket and just leave");
		US_texts.add("All good things are wild and free");
		langWithTextMaps.put(us,US_texts);

		return langWithTextMaps;	
	}

	/**
	 * Gives 6 captions for each Chinese key and 5 for us. The us caption Anyway, life goes on also
	 * appears in the Cry and Depressed maps, and Leave me alone also appears in the Angry map, so
	 * a caption string alone does not identify which mood method produced it.
	 */
	public static HashMap<String, List<String>> getEmotionOfTiredText(){

		HashMap<String, List<String>> langWithTextMaps = new HashMap<String, List<String>>();

		//zh_CN
		List<String> zh_CN_texts = new LinkedList<>();
		zh_CN_texts.add("渴了、累了，休息会～～～");
		zh_CN_texts.add("〒▽〒　真命苦");
		zh_CN_texts.add("心已远，身未动");
		zh_CN_texts.add("心疲倦了，也就累了");	
		zh_CN_texts.add("累了～ 烦了 ～倦了");
		zh_CN_texts.add("( ⊙ o ⊙ ) 加班中，好辛苦");
		langWithTextMaps.put(zh_CN,zh_CN_texts);

		//zh_HK
		List<String> zh_HK_texts = new LinkedList<>();
		zh_HK_texts.add("渴了、累了，休息會～～～");
		zh_HK_texts.add("〒▽〒　真命苦");
		zh_HK_texts.add("心已遠，身未動");
		zh_HK_texts.add("心疲倦了，也就累了");
		zh_HK_texts.add("累了～ 煩了 ～倦了");
		zh_HK_texts.add("( ⊙ o ⊙ ) 加班中，好辛苦");
		langWithTextMaps.put(zh_HK,zh_HK_texts);

		//US
		List<String> US_texts = new LinkedList<>();
		US_texts.add("I am just tired");
		US_texts.add("Sometimes, a hug is just all I need");
		US_texts.add("I'm tired of feeling bad. I'd rather feel nothing");
		US_texts.add("Leave me alone");
		US_texts.add("Anyway, life goes on");
		langWithTextMaps.put(us,US_texts);

		return langWithTextMaps;	
	}

	/**
	 * Returns 9 captions for zh-CN and for zh-HK and 4 for us. Some entries contain full-width
	 * tilde characters, and one us entry ends with a space; these are stored as given, and no
	 * trimming or width normalisation happens here.
	 */
	public static HashMap<String, List<String>> getEmotionOfSleepText(){

		HashMap<String, List<String>> langWithTextMaps = new HashMap<String, List<String>>();

		//zh_CN
		List<String> zh_CN_texts = new LinkedList<>();
		zh_CN_texts.add("(～ o ～)~zZ 我想睡啦～");
		zh_CN_texts.add("~zzzzZ~ 睡啦～");
		zh_CN_texts.add("睡觉是第一等大事");
		zh_CN_texts.add("想睡就睡");
		zh_CN_texts.add("再让我睡一会儿吧");
		zh_CN_texts.add("Sweet ～～ Dream");
		zh_CN_texts.add("看不见你的笑，我照样能睡着");
		zh_CN_texts.add("我的上眼皮说它实在是想和我的下眼皮拥抱");
		zh_CN_texts.add("小憩，吃饭的时候叫我……zzZ");
		langWithTextMaps.put(zh_CN,zh_CN_texts);

		//zh_HK
		List<String> zh_HK_texts = new LinkedList<>();
		zh_HK_texts.add("(～ o ～)~zZ 我想睡啦～");
		zh_HK_texts.add("~zzzzZ~ 睡啦～");
		zh_HK_texts.add("睡覺是第一等大事");
		zh_HK_texts.add("想睡就睡");
		zh_HK_texts.add("再讓我睡一會兒吧");
		zh_HK_texts.add("Sweet ～～ Dream");
		zh_HK_texts.add("看不見你的笑，我照樣能睡著");
		zh_HK_texts.add("我的上眼皮說它實在是想和我的下眼皮擁抱");
		zh_HK_texts.add("小憩，吃飯的時候叫我……zzZ");
		langWithTextMaps.put(zh_HK,zh_HK_texts);

		//US
		List<String> US_texts = new LinkedList<>();
		US_texts.add("--Sleeping--");
		US_texts.add("Sweet ～～ Dreams");
		US_texts.add("(～ o ～)~zZ");
		US_texts.add("~zzzzZ~ ");
		langWithTextMaps.put(us,US_texts);

		return langWithTextMaps;	
	}

	/**
	 * Returns 7 captions for each Chinese key and 5 for us. Each call allocates one HashMap and
	 * three new LinkedLists, so two calls give equal but distinct collections: comparing the
	 * results with == is false, while equals is true.
	 */
	public static HashMap<String, List<String>> getEmotionOfCryText(){

		HashMap<String, List<String>> langWithTextMaps = new HashMap<String, List<String>>();

		//zh_CN
		List<String> zh_CN_texts = new LinkedList<>();
		zh_CN_texts.add("〒_〒 鸣~~");
		zh_CN_texts.add("那里痛都不如心痛");
		zh_CN_texts.add("空气里弥漫着忧伤的味道");
		zh_CN_texts.add("等一个人、还是等一个故事");	
		zh_CN_texts.add("(ΘェΘ) 过去再也回不去");
		zh_CN_texts.add("哭了又笑 笑了又哭");
		zh_CN_texts.add("人生已经如此的艰难，有些事情就不要拆穿……");
		langWithTextMaps.put(zh_CN,zh_CN_texts);

		//zh_HK
		List<String> zh_HK_texts = new LinkedList<>();
		zh_HK_texts.add("〒_〒 鳴~~");
		zh_HK_texts.add("那裏痛都不如心痛");
		zh_HK_texts.add("空氣裏彌漫著憂傷的味道");
		zh_HK_texts.add("等一個人、還是等一個故事");
		zh_HK_texts.add("(ΘェΘ) 過去再也回不去");
		zh_HK_texts.add("哭了又笑 笑了又哭");	
		zh_HK_texts.add("人生已經如此的艱難，有些事情就不要拆穿……");
		langWithTextMaps.put(zh_HK,zh_HK_texts);

		//US
		List<String> US_texts = new LinkedList<>();
		US_texts.add("This is how I feel");
		US_texts.add("I just feel so sad all the time. Noting helps");
		US_texts.add("It will be Ok");
		US_texts.add("I need you here with me now");
		US_texts.add("Anyway, life goes on");
		langWithTextMaps.put(us,US_texts);

		return langWithTextMaps;	
	}

	/**
	 * Returns 6 captions for each Chinese key and 4 for us. The first us caption appears in no
	 * other map, but the second and third repeat us captions from the Cry and Tired maps.
	 */
	public static HashMap<String, List<String>> getEmotionOfDepressedText(){

		HashMap<String, List<String>> langWithTextMaps = new HashMap<String, List<String>>();

		//zh_CN
		List<String> zh_CN_texts = new LinkedList<>();
		zh_CN_texts.add("烦恼不需要理由");
		zh_CN_texts.add("-(-  想有个人陪");
		zh_CN_texts.add("我把你弄丢了 ＃");
		zh_CN_texts.add("其实有的时候，什么都不懂最好");
		zh_CN_texts.add("想要去看海");
		zh_CN_texts.add("没意思.....");
		langWithTextMaps.put(zh_CN,zh_CN_texts);

		//zh_HK
		List<String> zh_HK_texts = new LinkedList<>();
		zh_HK_texts.add("煩惱不需要理由");
		zh_HK_texts.add("-(-  想有個人陪");
		zh_HK_texts.add("我把你弄丢了 ＃");
		zh_HK_texts.add("其實有的時候，什麽都不懂最好");
		zh_HK_texts.add("想要去看海");
		zh_HK_texts.add("沒意思.....");
		langWithTextMaps.put(zh_HK,zh_HK_texts);

		//US
		List<String> US_texts = new LinkedList<>();
		US_texts.add("Feeling down");
		US_texts.add("This is how I feel");
		US_texts.add("Anyway, life goes on");
		US_texts.add("I want to forget about you");
		langWithTextMaps.put(us,US_texts);

		return langWithTextMaps;	
	}

	/**
	 * Returns 9 captions for each Chinese key and 7 for us. Five emoticon entries are shared by
	 * all three lists, and one of them ends with a full-width space that is part of the string.
	 */
	public static HashMap<String, List<String>> getEmotionOfLoveText(){

		HashMap<String, List<String>> langWithTextMaps = new HashMap<String, List<String>>();

		//zh_CN
		List<String> zh_CN_texts = new LinkedList<>();
		zh_CN_texts.add("傻瓜，^我爱你^");
		zh_CN_texts.add("（＃￣▽￣＃）");
		zh_CN_texts.add("＼（￣︶￣）／");
		zh_CN_texts.add("╮（╯◇╰）╭");
		zh_CN_texts.add("♀（￣▽￣）／");
		zh_CN_texts.add("♂（￣▽￣）／　");
		zh_CN_texts.add("一颗心，宁缺勿滥");
		zh_CN_texts.add("幸福就是想起心爱的人会偷笑");
		zh_CN_texts.add("我不是故意要想你，只是控制不了这颗心");
		langWithTextMaps.put(zh_CN,zh_CN_texts);

		//zh_HK
		List<String> zh_HK_texts = new LinkedList<>();
		zh_HK_texts.add("傻瓜，^我爱你^");
		zh_HK_texts.add("（＃￣▽￣＃）");
		zh_HK_texts.add("＼（￣︶￣）／");
		zh_HK_texts.add("╮（╯◇╰）╭");
		zh_HK_texts.add("♀（￣▽￣）／");
		zh_HK_texts.add("♂（￣▽￣）／　");
		zh_HK_texts.add("一顆心，甯缺勿濫");
		zh_HK_texts.add("幸福就是想起心愛的人會偷笑");
		zh_HK_texts.add("我不是故意要想你，只是控制不了這顆心");
		langWithTextMaps.put(zh_HK,zh_HK_texts);

		//US
		List<String> US_texts = new LinkedList<>();
		US_texts.add("I Love You");
		US_texts.add("I Like You");
		US_texts.add("（＃￣▽￣＃）");
		US_texts.add("＼（￣︶￣）／");
		US_texts.add("╮（╯◇╰）╭");
		US_texts.add("♀（￣▽￣）／");
		US_texts.add("♂（￣▽￣）／　");
		langWithTextMaps.put(us,US_texts);

		return langWithTextMaps;	
	}

	/**
	 * All three lists hold exactly 3 captions, so an index from 0 to 2 is valid for every
	 * language.
	 */
	public static HashMap<String, List<String>> getEmotionOfKusoText(){

		HashMap<String, List<String>> langWithTextMaps = new HashMap<String, List<String>>();

		//zh_CN
		List<String> zh_CN_texts = new LinkedList<>();
		zh_CN_texts.add("逗你玩");
		zh_CN_texts.add("哈哈，你没猜出来吧");
		zh_CN_texts.add("啊？嗯？有神马事情发生么？");
		langWithTextMaps.put(zh_CN,zh_CN_texts);

		//zh_HK
		List<String> zh_HK_texts = new LinkedList<>();
		zh_HK_texts.add("逗你玩");
		zh_HK_texts.add("哈哈，你沒猜出來吧");
		zh_HK_texts.add("啊？嗯？有神馬事情發生麽？");
		langWithTextMaps.put(zh_HK,zh_HK_texts);

		//US
		List<String> US_texts = new LinkedList<>();
		US_texts.add("Work fascinates me I can look at it for hours!");
		US_texts.add("Never trouble trouble till trouble troubles you");
		US_texts.add("I know. You know. I know that you know. I know that you know that I know");
		langWithTextMaps.put(us,US_texts);

		return langWithTextMaps;	
	}

	/**
	 * Returns 7 captions for each Chinese key and 4 for us. Several entries are identical in the
	 * zh-CN and zh-HK lists, such as Fighting!!!!, so not every zh-HK caption differs from its
	 * zh-CN counterpart.
	 */
	public static HashMap<String, List<String>> getEmotionOfThinkingText(){

		HashMap<String, List<String>> langWithTextMaps = new HashMap<String, List<String>>();

		//zh_CN
		List<String> zh_CN_texts = new LinkedList<>();
		zh_CN_texts.add("(ˇˍˇ) 嗯～,思考中");
		zh_CN_texts.add("~w_w~ ... ... 嘘!别吵偶,让偶思考一下!");
		zh_CN_texts.add("努力中～～～～");
		zh_CN_texts.add("Fighting!!!!");
		zh_CN_texts.add("向左走、向右走");
		zh_CN_texts.add("终于 还是长大了");
		zh_CN_texts.add("人类一思考，上帝就发笑");
		langWithTextMaps.put(zh_CN,zh_CN_texts);

		//zh_HK
		List<String> zh_HK_texts = new LinkedList<>();
		zh_HK_texts.add("(ˇˍˇ) 嗯～,思考中");
		zh_HK_texts.add("~w_w~ ... ... 噓!別吵偶,讓偶思考一下!");
		zh_HK_texts.add("努力中～～～～");
		zh_HK_texts.add("Fighting!!!!");
		zh_HK_texts.add("向左走、向右走");
		zh_HK_texts.add("終于 還是長大了");
		zh_HK_texts.add("人類一思考，上帝就發笑");
		langWithTextMaps.put(zh_HK,zh_HK_texts);

		//US
		List<String> US_texts = new LinkedList<>();
		US_texts.add("Thinking~~~~");
		US_texts.add("~w_w~ ... ...");		
		US_texts.add("Let me think for a while!");	
		US_texts.add("--I am  working--");
		langWithTextMaps.put(us,US_texts);

		return langWithTextMaps;	
	}

	/**
	 * Unlike most mood maps, the two Chinese lists differ in length here: zh-CN holds 5 captions
	 * and zh-HK holds 4, while us holds 5. Index 4 is valid for zh-CN and us but runs past the end
	 * of the zh-HK list.
	 */
	public static HashMap<String, List<String>> getEmotionOfHotText(){

		HashMap<String, List<String>> langWithTextMaps = new HashMap<String, List<String>>();

		//zh_CN
		List<String> zh_CN_texts = new LinkedList<>();
		zh_CN_texts.add("－热、热、热－－");
		zh_CN_texts.add("－_－b 热死了");
		zh_CN_texts.add("要不要热的这么火爆");
		zh_CN_texts.add("似火骄阳热趴下 _(:з」∠)_");
		zh_CN_texts.add("给我一个眼神、热辣滚烫");
		langWithTextMaps.put(zh_CN,zh_CN_texts);

		//zh_HK
		List<String> zh_HK_texts = new LinkedList<>();
		zh_HK_texts.add("－－熱、熱、熱－－");
		zh_HK_texts.add("－_－b 熱死了");
		zh_HK_texts.add("要不要熱的這麽火爆");
		zh_HK_texts.add("給我一個眼神、熱辣滾燙");
		langWithTextMaps.put(zh_HK,zh_HK_texts);

		//US
		List<String> US_texts = new LinkedList<>();
		US_texts.add("Summer hot days!");
		US_texts.add("Long hot summer");
		US_texts.add("What dreadful hot weather we have! It keeps me in a continual state of inelegance");		
		US_texts.add("It's so hot even my fake plants are wilting");
		US_texts.add("It's goona be a long, hot summer");
		langWithTextMaps.put(us,US_texts);

		return langWithTextMaps;	
	}


	/**
	 * Returns 4 captions for each Chinese key and a single caption for us, so for us the only
	 * valid index is 0 and any choice from that list yields the same text.
	 */
	public static HashMap<String, List<String>> getEmotionOfBlow(){

		HashMap<String, List<String>> langWithTextMaps = new HashMap<String, List<String>>();

		//zh_CN
		List<String> zh_CN_texts = new LinkedList<>();
		zh_CN_texts.add("－－ 安逸－－");
		zh_CN_texts.add("凉风有信 秋月无边");
		zh_CN_texts.add("凉风习习");
		zh_CN_texts.add("怀念一起吹风的日子");
		langWithTextMaps.put(zh_CN,zh_CN_texts);

		//zh_HK
		List<String> zh_HK_texts = new LinkedList<>();
		zh_HK_texts.add("－－ 安逸－－");
		zh_HK_texts.add("涼風有信 秋月無邊");
		zh_HK_texts.add("涼風習習");
		zh_HK_texts.add("懷念一起吹風的日子");
		langWithTextMaps.put(zh_HK,zh_HK_texts);

		//US
		List<String> US_texts = new LinkedList<>();
		US_texts.add("Blowing~~~~");
		langWithTextMaps.put(us,US_texts);

		return langWithTextMaps;	
	}

	/**
	 * Returns 9 captions for each Chinese key and 7 for us. The us list shares two captions with
	 * the Tired and Cry maps, and some of its strings mix half-width and full-width punctuation,
	 * which is stored as written.
	 */
	public static HashMap<String, List<String>> getEmotionOfAngry(){

		HashMap<String, List<String>> langWithTextMaps = new HashMap<String, List<String>>();

		//zh_CN
		List<String> zh_CN_texts = new LinkedList<>();
		zh_CN_texts.add("粉生气");
		zh_CN_texts.add("粉生气、后果很严重");
		zh_CN_texts.add("没道理！凭什么！给我个理由先！");
		zh_CN_texts.add("生气，就好像自己喝毒药而指望别人痛苦");
		zh_CN_texts.add("…（⊙＿⊙；）… 嘎？");
		zh_CN_texts.add("（￣∞￣） 猪！");
		zh_CN_texts.add("（︶︿︶）");
		zh_CN_texts.add("╭∩╮（￣▽￣）╭∩╮ 哼，去你的！别搭理我");
		zh_CN_texts.add("（￣Ｑ￣）╯　滚一边去");
		langWithTextMaps.put(zh_CN,zh_CN_texts);

		//zh_HK
		List<String> zh_HK_texts = new LinkedList<>();
		zh_HK_texts.add("粉生氣");
		zh_HK_texts.add("粉生氣、後果很嚴重");
		zh_HK_texts.add("沒道理！憑什麽！給我個理由先！");
		zh_HK_texts.add("生氣，就好像自己喝毒藥而指望別人痛苦");
		zh_HK_texts.add("…（⊙＿⊙；）… 嘎？");
		zh_HK_texts.add("（￣∞￣） 豬！");
		zh_HK_texts.add("（︶︿︶）");
		zh_HK_texts.add("╭∩╮（￣▽￣）╭∩╮ 哼，去你的！別搭理我");
		zh_HK_texts.add("（￣Ｑ￣）╯　滚一边去");
		langWithTextMaps.put(zh_HK,zh_HK_texts);

		//US
		List<String> US_texts = new LinkedList<>();
		US_texts.add("Leave me alone");
		US_texts.add("Today I‘m sad");
		US_texts.add("Dear stress, let's break up");
		US_texts.add("（￣∞￣） Angry！");
		US_texts.add("Stop yelling at me）");
		US_texts.add("╭∩╮（￣▽￣）╭∩╮ Fuck!");
		US_texts.add("I need you here with me now");
		langWithTextMaps.put(us,US_texts);

		return langWithTextMaps;	
	}

	/**
	 * Reads the day of week and hour from photoTime through DailyUtility and passes both unchanged
	 * to the helper for the matching language. The day value must follow the helpers' numbering,
	 * where 1 to 5 are weekdays and 0 and 6 the weekend. Any other value yields no captions from
	 * the Chinese helpers, while the us helper ignores the day. For example, zh-HK with a day of 6
	 * and hour 20 reaches the zh-HK weekend evening captions.
	 */
	public static List<String> getStatTimeRangeText(String lang, Date photoTime){

		int day_of_week = DailyUtility.getDayOfWeek(photoTime);
		int hour=DailyUtility.getHour(photoTime);
		// This empty list is what the caller gets when lang matches none of the three keys, for
		// example en or ZH-CN; a match replaces it with the list the helper builds.
		List<String> textList= new LinkedList<String>();
		// compareTo returns 0 only when the two strings are equal character for character. Because
		// the call is made on lang, a null lang throws NullPointerException here before any helper
		// runs.
		if(lang.compareTo(zh_CN)==0){
			textList = getZH_CN_StatTimeRangeText(day_of_week, hour);

		}else if(lang.compareTo(zh_HK)==0){
			textList = getZH_HK_StatTimeRangeText(day_of_week, hour);

		}else if(lang.compareTo(us)==0){
			textList = getUS_StatTimeRangeText(day_of_week, hour);
		}

		return textList;

	}

	/**
	 * The result depends on two inputs. day_of_week 1 to 5 selects the weekday captions, and 0 or
	 * 6 selects the weekend captions. Any other day value, or an hour outside every window below,
	 * returns an empty list.
	 */
	public static List<String> getZH_CN_StatTimeRangeText(int day_of_week, int hour){


		List<String> textList= new LinkedList<String>();
		// Sunday is 0 and Saturday 6, and both count as the weekend.
		if(day_of_week >0 && day_of_week < 6){

			// Hours below 6 are moved up by 24 so that the stretch after midnight continues the
			// previous evening as one rising range. Hour 2 becomes 26 and lands in the late-night
			// window, and hour 0 becomes 24, just past the evening window that ends at 23. Without
			// the shift, hours 0 to 4 would fall below the first window and return nothing. Only
			// this method's copy of hour changes.
			if(hour<6){
				hour +=24;
			}
			// Each window is open at its lower bound and closed at its upper bound, so a boundary
			// hour belongs to the earlier window: 10 is still morning and 11 is the first noon
			// hour. The weekday windows run 7-10, 11-12, 13-14, 15-16, 17-19, 20-23 and 24-28,
			// leaving no gap from 7 to 28.
			if(hour>6 && hour<=10){
				textList.add("早上好");
				textList.add("早安，我的朋友们");
				textList.add("多美的早晨啊!");
				textList.add("清爽恬淡，云淡风清");
				textList.add("旭日初升，晨光洒满整个屋子");
				textList.add("加油，新的一天");
				textList.add("有梦想才有起床的动力");
				textList.add("今天一定要好好的过");
				textList.add("真的还想再睡一会儿～～～");
				textList.add("一片土司、一杯清茶，一个赖床的早晨");
				textList.add("清晨的城市，闻得到青春与奋斗的气息");
				textList.add("美美的出发去上班");
				textList.add("在路上，人好多，车好多");
				textList.add("拥挤的上班路，是我永远的烦恼");
				textList.add("为推动人类文明的繁荣与进步，出发上班啦！");
				textList.add("为了未来的地球发展和宇宙共荣，我上学去了！");
			}else	if(hour>10 && hour <=12){
				textList.add("中午好");
				textList.add("中午时分");
				textList.add("午安，我的世界");
				textList.add("午饭吃什么好呢");
				textList.add("太阳当空照，午饭要吃饱");
				textList.add("HI,一起去吃午饭好吗");
				textList.add("我们还去昨天的老地方吃饭");				
			}else	if(hour>12 && hour <=14){
				textList.add("午后");
				textList.add("午后，吃饱了的我和太阳一起慵懒");
				textList.add("惬意的午后时光");
				textList.add("阳光灿烂的午后 一个人 一本书 一杯茶");
				textList.add("昏昏然欲睡");
				textList.add("打瞌睡");
			}else	if(hour>14 && hour <=16){
				textList.add("下午好");
				textList.add("一万年太久，只争朝夕");
				textList.add("一壶清茶，一个下午");
				textList.add("一个清静、舒适的下午");
				textList.add("斟一壶清茶，打开窗，享受微风拂面的喜悦");
				textList.add("加油，把一天的事情都做完");
				textList.add("今天下午过的很充实");
				textList.add("54321，收工倒计时……");
			}else	if(hour>16 && hour <=19){
				textList.add("在路上");
				textList.add("归心似箭");
				textList.add("灵魂和身体，总有一个在路上");
				textList.add("期待着你找到我，牵我的手，我们一起回家");
				textList.add("我正在吃晚餐");
				textList.add("快乐的哼着小调，回家吃晚饭");
				textList.add("为什么每次都这么多人，这么堵");
				textList.add("要加班，很苦命，有没有");
			}else	if(hour>19 && hour <=23){
				textList.add("晚上好");
				textList.add("古耐");
				textList.add("灯火初上，正是好时光");
				textList.add("夜空灿烂，月亮走我也走");
				textList.add("向流星许个心愿，让他知道我爱你");
				textList.add("窝在沙发里，舒服的看着电视，很惬意");
				textList.add("无聊，发呆中，好想要个人来陪");
				textList.add("加班中，累");
				textList.add("晚安、睡了");
				textList.add("晚安、么么哒");
				textList.add("知了也睡了，安心的睡了");
				textList.add("生活啊，生活，明天我要好好的过");
				textList.add("每到夜晚，我就更加的思念你");
			}else	if(hour>23 && hour <=28){
				textList.add("睡不着");
				textList.add("失眠睡不着的基友们，出来打个招呼");
				textList.add(" 午夜时分，还在漆黑中望着天花板的你，酝酿着什么不为人知的秘密");
				textList.add("还有和我一样睡不着的吗");
				textList.add("夜深了，我要睡觉了");

			}

		}else if(day_of_week==0 || day_of_week ==6){

			// The weekend branch applies the same shift, so hour 3 is read as 27 and reaches the
			// late-night captions here too.
			if(hour<6){
				hour +=24;
			}
			if(hour>6 && hour<=10){
				textList.add("早上好");
				textList.add("早安，周末");
				textList.add("多美的周末早晨啊!");
				textList.add("今天我要出去看电影");
				textList.add("今天我要美美去购物");				
				textList.add("好的周末早晨，不用来睡个懒觉吗？");
				textList.add("周末的我，总是比平时要更有精神");
			}else if(hour>10 && hour <=12){
				textList.add("中午好");
				textList.add("午饭吃什么好呢");
				textList.add("中午，和朋友一起吃午餐");
				textList.add("HI,一起去吃午饭好吗");
				textList.add("我们还去昨天的老地方吃饭");
			}else	if(hour>12 && hour <=14){
				textList.add("午后");
				textList.add("午后，我要美美的水上一觉");
				textList.add("惬意的午后时光");
				textList.add("阳光灿烂的午后 一个人 一本书 一杯茶");
				textList.add("下午去哪里呢，绝对不能浪费了周末");
			}else	if(hour>14 && hour <17){
				textList.add("下午好");
				textList.add("一壶清茶，一个人，一个下午");
				textList.add("一个清静、舒适的下午");
				textList.add("斟一壶清茶，打开窗，享受微风拂面的喜悦");
				textList.add("玩的有点累，好好休息下");
				textList.add("假日佳人有约，珍惜短暂的放风时间");
			}	else	if(hour>16 && hour <=23){
				textList.add("晚上好");
				textList.add("灯火初上，正是好时光");
				textList.add("周末的饭店，人真的很多");
				textList.add("综艺节目很有趣");
				textList.add("综艺节目很无聊");
				textList.add("无聊，发呆中，好想要个人来陪");
				textList.add("晚安、睡了");
				textList.add("晚安、么么哒");
				textList.add("知了也睡了，安心的睡了");

				textList.add("每到夜晚，我就更加的思念你");
			}else	if(hour>23 && hour <=28){
				textList.add("为什么周末，我就更加不想睡");
				textList.add("还有和我一样睡不着的吗");
				textList.add("夜深了，我要睡觉了");
			}
		}

		return textList;

	}

	/**
	 * This mirrors getZH_CN_StatTimeRangeText with the same day rule, hour shift and windows.
	 * Hours 5 and 6 on any day return an empty list here too.
	 */
	public static List<String> getZH_HK_StatTimeRangeText(int day_of_week, int hour){

		List<String> textList= new LinkedList<String>();
		// Uses the same day test as the zh-CN helper, so a day of 7 or -1 passes neither branch
		// and leaves the list empty.
		if(day_of_week >0 && day_of_week < 6){

			if(hour<6){
				hour +=24;
			}
			if(hour>6 && hour<=10){
				textList.add("早上好");
				textList.add("早安，我的朋友們");
				textList.add("多美的早晨啊!");
				textList.add("清爽恬淡，雲淡風清");
				textList.add("旭日初升，晨光灑滿整個屋子");
				textList.add("加油，新的一天");
				textList.add("有夢想才有起床的動力");
				textList.add("今天一定要好好的過");
				textList.add("真的還想再睡一會兒～～～");
				textList.add("真的還想再睡一會兒～～～");
				textList.add("清晨的城市，聞得到青春與奮鬥的氣息");
				textList.add("美美的出發去上班");
				textList.add("在路上，人好多，車好多");
				textList.add("擁擠的上班路，是我永遠的煩惱");
				textList.add("爲推動人類文明的繁榮與進步，出發上班啦！");
				textList.add("爲了未來的地球發展和宇宙共榮，我上學去了！");
			}else	if(hour>10 && hour <=12){
				textList.add("中午好");
				textList.add("中午時分");
				textList.add("午安，我的世界");
				textList.add("午飯吃什麽好呢");
				textList.add("太陽當空照，午飯要吃飽");
				textList.add("HI,一起去吃午飯好嗎");
				textList.add("我們還去昨天的老地方吃飯");				
			}else	if(hour>12 && hour <=14){
				textList.add("午後");
				textList.add("午後，吃飽了的我和太陽一起慵懶");
				textList.add("惬意的午後時光");
				textList.add("陽光燦爛的午後 一個人 一本書 一杯茶");
				textList.add("昏昏然欲睡");
				textList.add("打瞌睡");
			}else	if(hour>14 && hour <=16){
				textList.add("下午好");
				textList.add("一萬年太久，只爭朝夕");
				textList.add("一壺清茶，一個下午");
				textList.add("一個清靜、舒適的下午");
				textList.add("斟一壺清茶，打開窗，享受微風拂面的喜悅");
				textList.add("加油，把一天的事情都做完");
				textList.add("今天下午過的很充實");
				textList.add("54321，收工倒計時……");
			}else	if(hour>16 && hour <=19){
				textList.add("在路上");
				textList.add("歸心似箭");
				textList.add("靈魂和身體，總有一個在路上");
				textList.add("期待著你找到我，牽我的手，我們一起回家");
				textList.add("我正在吃晚餐");
				textList.add("快樂的哼著小調，回家吃晚飯");
				textList.add("爲什麽每次都這麽多人，這麽堵");
				textList.add("要加班，很苦命，有沒有");
			}else	if(hour>19 && hour <=23){
				textList.add("晚上好");
				textList.add("古耐");
				textList.add("燈火初上，正是好時光");
				textList.add("夜空燦爛，月亮走我也走");
				textList.add("向流星許個心願，讓他知道我愛你");
				textList.add("窩在沙發裏，舒服的看著電視，很惬意");
				textList.add("無聊，發呆中，好想要個人來陪");
				textList.add("加班中，累");
				textList.add("晚安、睡了");
				textList.add("晚安、麽麽哒");
				textList.add("知了也睡了，安心的睡了");
				textList.add("生活啊，生活，明天我要好好的過");
				textList.add("每到夜晚，我就更加的思念你");
			}else	if(hour>23 && hour <=28){
				textList.add("睡不著");
				textList.add("失眠睡不著的基友們，出來打個招呼");
				textList.add("午夜時分，還在漆黑中望著天花板的你，醞釀著什麽不爲人知的秘密");
				textList.add("還有和我一樣睡不著的嗎");
				textList.add("夜深了，我要睡覺了");						
			}

		}else if(day_of_week==0 || day_of_week ==6){
			if(hour<6){
				hour +=24;
			}
			if(hour>6 && hour<=10){
				textList.add("早上好");
				textList.add("早安，周末");
				textList.add("多美的周末早晨啊!");
				textList.add("今天我要出去看電影");
				textList.add("今天我要美美去購物");				
				textList.add("好的周末早晨，不用來睡個懶覺嗎？");
				textList.add("周末的我，總是比平時要更有精神");
			}else if(hour>10 && hour <=12){
				textList.add("中午好");
				textList.add("午飯吃什麽好呢");
				textList.add("中午，和朋友一起吃午餐");
				textList.add("HI,一起去吃午飯好嗎");
				textList.add("我們還去昨天的老地方吃飯");
			}else	if(hour>12 && hour <=14){
				textList.add("午後");
				textList.add("午後，我要美美的睡上一覺");
				textList.add("惬意的午後時光");
				textList.add("陽光燦爛的午後 一個人 一本書 一杯茶");
				textList.add("下午去哪裏呢，絕對不能浪費了周末");
			}else	if(hour>14 && hour <17){
				textList.add("下午好");
				textList.add("一壺清茶，一個人，一個下午");
				textList.add("一個清靜、舒適的下午");
				textList.add("斟一壺清茶，打開窗，享受微風拂面的喜悅");
				textList.add("玩的有點累，好好休息下");
				textList.add("假日佳人有約，珍惜短暫的放風時間");
			}	else	if(hour>16 && hour <=23){
				textList.add("晚上好");
				textList.add("燈火初上，正是好時光");
				textList.add("周末的飯店，人真的很多");
				textList.add("綜藝節目很有趣");
				textList.add("綜藝節目很無聊");
				textList.add("無聊，發呆中，好想要個人來陪");
				textList.add("晚安、睡了");
				textList.add("晚安、麽麽哒");
				textList.add("知了也睡了，安心的睡了");

				textList.add("每到夜晚，我就更加的思念你");
			}else	if(hour>23 && hour <=28){
				textList.add("爲什麽周末，我就更加不想睡");
				textList.add("還有和我一樣睡不著的嗎");
				textList.add("夜深了，我要睡覺了");
			}
		}	

		return textList;
	}

	/**
	 * There is no weekday or weekend split, so every day value gives the same captions. As in the
	 * Chinese tables, only hours 5 and 6 return an empty list.
	 */
	public static List<String> getUS_StatTimeRangeText(int day_of_week, int hour){

		List<String> textList= new LinkedList<String>();		
		// The shift maps hours below 6 onto 24 and above. Hour 1, for example, becomes 25 and gets
		// the last window's two captions, while 5 becomes 29 and gets none.
		if(hour<6){
			hour +=24;
		}
		if(hour>6 && hour<=10){
			textList.add("Good morning");			
			textList.add("It's morning...Yippee");
			textList.add("Let's go out and play!");
			textList.add("Wake up, it's coffee time.");
			textList.add("At night, I can't sleep. In the morning, I can't wake up.");
			textList.add("It's a new day.");
		}else	if(hour>10 && hour <=12){
			textList.add("Good noon");
			textList.add("Where To eat ?");				
		}else	if(hour>12 && hour <=14){
			textList.add("Good noon");				
			textList.add("Take a nap");
		}else	if(hour>14 && hour <=17){
			textList.add("Good afternoon!");
			textList.add("Take a littel time for tea");
		}else	if(hour>17 && hour <=19){
			textList.add("Good Night");
			textList.add("Dinner time");
		}else	if(hour>19 && hour <=23){
			textList.add("Good night and have a sweet dream!");
			textList.add("At night everything is more intense, more true");
			textList.add("O holy night, the stars are brightly shinning");
			textList.add("Every sunset brings the promise of a new dawn");
			textList.add("Let's party!");
			textList.add("Silent night, holy night");
			textList.add("We'll be counting the stars");					
		}else	if(hour>23 && hour <=28){
			textList.add("Good evening, my friends");
			textList.add("I love sleep");
		}

		return textList;
	}

	public List<String> getWeatherClearHotText(String lang){
		return null;
	}

	public List<String> getWeatherClearText(String lang){
		return null;
	}

	public List<String> getWeatherClearNightText(String lang){
		return null;
	}

	public List<String> getWeatherCloudyText(String lang){
		return null;
	}

	public List<String> getWeatherCloudyHotText(String lang){
		return null;
	}

	public List<String> getWeatherCloudyNightText(String lang){
		return null;
	}

	public List<String> getWeatherMostCloudyText(String lang){
		return null;
	}

	public List<String> getWeatherHazyText(String lang){
		return null;
	}

	public List<String> getWeatherRainText(String lang){
		return null;
	}

}
