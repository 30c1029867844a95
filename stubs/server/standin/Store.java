/*
 * Stand-in of the app's game server, for the tests and the start command (the real server is not
 * rebuilt). This file holds its in-memory data: users and sessions, SMS codes, activated devices,
 * doll types, dolls, rooms, cover ads, banners and settings; games, caught dolls, shipping orders,
 * addresses, coin products, coin cards, VIP memberships, pay orders, bills, coupons, favourites,
 * sign-in and appeals, invites, shares, uploads, sensitive words and the address areas; the home
 * page's event icons and recommendations, the rank rules, redeem codes and help topics; room chat
 * templates and danmu prices, machine reservations; the in-room bonus games: red-packet rains,
 * flip-card sets and prize pools (sets of boxes), doll chips. Seeded at start; nothing is saved.
 */
package standin;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Store {

    public static final class User {
        public String userId, phone, nick, avatar, token, sessionId, thirdType, thirdToken;
        public long coins, silverCoins, score, registerTime;
        public int vipLevel;
        public boolean firstLogin = true, youthLock;
        /** Misses in a row per room (the room's guarantee counts them). */
        public final Map<String, Integer> missStreak = new HashMap<>();
        public final List<Bill> bills = new ArrayList<>();
        public final List<Coupon> coupons = new ArrayList<>();
        public final Set<String> favourites = new LinkedHashSet<>();
        /** Days (epoch day) the user signed in on. */
        public final Set<Long> signDays = new LinkedHashSet<>();
        /** Task ids whose reward was taken, with the epoch day ("taskId@day"). */
        public final Set<String> rewarded = new LinkedHashSet<>();
        /** The user whose invite code this user entered (null: none), and when. */
        public String invitedBy;
        public long inviteTime;
        /** Shares reported per epoch day. */
        public final Map<Long, Integer> shares = new HashMap<>();
        /** Collected cards (one per doll, by dollId): grade, and the card chips spent on it; the chips
         *  broken out of full cards. */
        public final Map<Integer, Integer> cardGrade = new HashMap<>(), cardSpent = new HashMap<>();
        public long cardChips;
        /** Card chips identified into a card (by dollId), and when each card was unlocked (epoch seconds). */
        public final Map<Integer, Integer> cardIdentified = new HashMap<>();
        public final Map<Integer, Long> cardUnlocked = new HashMap<>();
        /** The youth-mode password while the lock is on; feedback messages sent. */
        public String youthPassword;
        public final List<String> feedback = new ArrayList<>();
        /** Pendants (avatar frames) the user owns; the third-party accounts bound, type -> id. */
        public final List<Pendant> pendants = new ArrayList<>();
        public final Map<String, String> thirds = new LinkedHashMap<>();
        /** When the first-charge task started for the user (epoch seconds; 0: not yet offered). */
        public long payTaskStart;
        /** The user's VIP expiry per level (epoch seconds; none: never a member). */
        public final Map<Integer, Long> vipExpire = new HashMap<>();
        /** Coins friends paid for the user (pay for me), newest first. */
        public final List<PaidForMe> paidForMe = new ArrayList<>();
        /** The chat role (message template): 0 may not chat in rooms, 1 may. */
        public int chatRole = 1;
        /** The customer-service chat, oldest first: who wrote ("我" or "客服") and what. */
        public final List<String[]> kefu = new ArrayList<>();
    }

    /** One payment a friend made for a user: who (nick, avatar), when (epoch seconds), the coins. */
    public static final class PaidForMe {
        public final String nick, avatar;
        public final long date, coins;
        public PaidForMe(String nick, String avatar, long date, long coins) {
            this.nick = nick; this.avatar = avatar; this.date = date; this.coins = coins;
        }
    }

    /** One line of a user's coin bill: what it was for and the coins (+ in, - out). */
    public static final class Bill {
        public final String title;
        public final long number, time;
        Bill(String title, long number) { this.title = title; this.number = number; this.time = System.currentTimeMillis(); }
    }

    /** A coupon: type "charge" adds award coins to a purchase of at least condition yuan,
     *  type "postage" pays a shipping's postage. */
    public static final class Coupon {
        public int id;
        public String name, type;
        public int condition, award;
        public long start, end;
        public boolean used;
    }

    /** A pendant a user owns: worn when status is 1 (0 not worn), until expireTime (s, -1 for ever);
     *  new until the user has seen it. */
    public static final class Pendant {
        public String recordId, name, icon;
        public long expireTime;
        public int status;
        public boolean hasNew = true;
    }

    /** A coin product (the shop's list): price in yuan and the coins it gives. */
    public static final class Product {
        public final String productId;
        public final int rmb, amount, award;
        public Product(String productId, int rmb, int amount, int award) {
            this.productId = productId; this.rmb = rmb; this.amount = amount; this.award = award;
        }
    }

    /** A coin card (chargeType 4 week, 5 month): bought once, then dayCoins a day for its days. */
    public static final class Card {
        public final Product product;
        public final int chargeType, dayCoins;
        Card(Product product, int chargeType, int dayCoins) { this.product = product; this.chargeType = chargeType; this.dayCoins = dayCoins; }
    }

    /** A VIP membership (level 1 VIP, 2 super VIP): price in yuan for days. */
    public static final class Vip {
        public final String productId;
        public final int level, rmb, originalRmb, days;
        Vip(String productId, int level, int rmb, int originalRmb, int days) {
            this.productId = productId; this.level = level; this.rmb = rmb; this.originalRmb = originalRmb; this.days = days;
        }
        /** What the level gives its members. */
        public final List<VipPower> powers = new ArrayList<>();
    }

    /** A power of a VIP level: powerType 1 coupons given each period (coupons), 2 a privilege, 3 an avatar pendant (icon). */
    public static final class VipPower {
        public final int powerType;
        public final String name, subName, icon;
        public final List<VipCoupon> coupons = new ArrayList<>();
        VipPower(int powerType, String name, String subName, String icon, VipCoupon... coupons) {
            this.powerType = powerType; this.name = name; this.subName = subName; this.icon = icon;
            this.coupons.addAll(java.util.Arrays.asList(coupons));
        }
    }

    /** Coupons of a VIP power, num of them: type charge (condition in yuan, award coins), revive (a
     *  free game of a machine of condition coins) or express (one shipping's postage). */
    public static final class VipCoupon {
        public final String type;
        public final int condition, award, num;
        VipCoupon(String type, int condition, int award, int num) { this.type = type; this.condition = condition; this.award = award; this.num = num; }
    }

    /** A task of the coin shop's strip: kind "turntable" (the lucky wheel, a web page of its type) or
     *  "promote" (a charge reward; link is the offer, e.g. app://newPay?productId=3&rmb=98); it
     *  closes at end (epoch seconds, 0: open). */
    public static final class ShopTask {
        public final String id, kind, name, desc, link, pic;
        public final int type;
        public long end;
        ShopTask(String id, String kind, int type, String name, String desc, String link, String pic, long end) {
            this.id = id; this.kind = kind; this.type = type; this.name = name; this.desc = desc; this.link = link; this.pic = pic; this.end = end;
        }
    }

    /** An operation ad of a page (position: the app's AdLiteral.Position, -1 the home page; scene
     *  1 the page itself), shown as kind "ad" (inline), "popUp" or "float". */
    public static final class Ad {
        public final int position, scene;
        public final String kind, image, text, link;
        public Ad(int position, int scene, String kind, String image, String text, String link) {
            this.position = position; this.scene = scene; this.kind = kind; this.image = image; this.text = text; this.link = link;
        }
    }

    /** A bulletin shown on the page of an app:// link (app://myWallet the coin shop, ...). */
    public static final class Bulletin {
        public final int id;
        public final String page, title, message;
        public Bulletin(int id, String page, String title, String message) { this.id = id; this.page = page; this.title = title; this.message = message; }
    }

    /** A home-page offer of a coin product (the home pop-up), shown again after frequency seconds. */
    public static final class Offer {
        public final String id, title, productId;
        public final long frequency;
        public Offer(String id, String title, String productId, long frequency) {
            this.id = id; this.title = title; this.productId = productId; this.frequency = frequency;
        }
    }

    /** One game: from start to result. dx/dy is where the claw was moved to. */
    public static final class Game {
        public String flow, userId, roomId, catchId;
        public int dollId, price, dx, dy, moves;
        public long start, end;
        /** -1 running, 0 missed, 1 caught. */
        public int result = -1;
        /** Caught by the room's guarantee (not on the spot). */
        public boolean guaranteed;
        /** 0 none, 1 appealed (waiting), 2 accepted, 3 refused. */
        public int appeal;
        public String appealReason = "", appealReasonId = "";
        /** When the appeal was filed (ms) and the key of the picture or video sent with it ("" none). */
        public long appealTime;
        public String appealFiles = "";
        /** A caught game lays a colour egg, to be opened within a day once. */
        public boolean eggOpened;
    }

    /** A caught doll. status 0 kept, 1 in a shipping order, 2 exchanged for points/coins; -1 kept, a
     *  mixed doll whose style is still to choose (chooseId: the doll chosen, null random); -4 a box
     *  still to open (a catch in a flip-card or prize-pool room: the box's prize takes its place). */
    public static final class Catch {
        public String catchId, userId, submitId, flow, roomId, chooseId;
        public int dollId, status;
        public long time;
    }

    public static final class Address {
        public int addressId;
        public String userId, toName, phone, province, city, area, town, addr;
        public boolean isDefault;
    }

    /** A shipping order. status 0 waiting to ship, 1 shipped, 2 received, 6 cancelled. */
    public static final class Order {
        public String submitId, userId, sendCode = "", sendName = "";
        public final List<String> catchIds = new ArrayList<>();
        public Address address;
        public Express express;
        public int status, postageCoins;
        /** How its postage was paid (verifyPostage's payPostageType): 0 free, 1 coins, 2 coupon, 3 money. */
        public int payType;
        public long time;
        public boolean deleted, addressChanged;
    }

    /** An express a shipping goes by: its postage in coins, free from freeDolls dolls on (0 never). */
    public static final class Express {
        public final int postageId, coins, freeDolls;
        public final String postName, sendName;
        public final boolean isDefault;
        /** The postage type it offers when not free: 1 in coins, 3 in money (its price then in yuan). */
        public int payType = 1;
        Express(int postageId, String postName, String sendName, int coins, int freeDolls, boolean isDefault) {
            this.postageId = postageId; this.postName = postName; this.sendName = sendName; this.coins = coins;
            this.freeDolls = freeDolls; this.isDefault = isDefault;
        }
    }

    /** An order of the pay server: never paid here (billing stand-in) unless its price is 0. */
    public static final class PayOrder {
        public String orderId, userId, productType, productId, submitIds = "";
        public int rmb;
        public boolean paid;
        /** When the order was made (epoch seconds). */
        public long time;
        public Map<String, String> params;
    }

    public static final class DollType {
        public final String id, name, icon;
        DollType(String id, String name, String icon) { this.id = id; this.name = name; this.icon = icon; }
    }

    public static final class Doll {
        public final int dollId, price;
        public final String typeId, name, pic;
        /** Pieces put in the machines' stock so far (the caught ones are taken from it). */
        public int machineStock = 30;
        /** Units in the warehouse (a shipping order waits for them); mixed: the player picks the style
         *  (one of the dolls of its type) after the catch. */
        public int stock = 100;
        public boolean mixed;
        Doll(int dollId, String typeId, String name, int price, String pic) {
            this.dollId = dollId; this.typeId = typeId; this.name = name; this.price = price; this.pic = pic;
        }
    }

    public static final class Room {
        public final String roomId, machineId, name, pic;
        public final int dollId;
        /** The doll's spot (claw steps from the start) and the guarantee: caught after this many misses. */
        public int dollX, dollY, guarantee = 5;
        /** The player keeps the machine until this time (ms) after a game. */
        public long keepUntil;
        public Game game;
        /** 0 preview, 1 idle, 2 fault, 3 in game (the app's WaWaListInfo.status). */
        public int status;
        /** The coin a game here takes (the app's coinType): 0 乐币 (coins), 1 银币 (silver coins). */
        public int coinType;
        public String playerId;
        public final Set<String> audience = new LinkedHashSet<>();
        /** The host who leads the room's live show (null: a plain room). */
        public String anchor;
        /** When the host's show starts (epoch seconds; on air once it has passed), and who asked to be reminded. */
        public long showStart;
        public final Set<String> remind = new LinkedHashSet<>();
        /** Coins each user gave in gifts in this room. */
        public final Map<String, Long> giftCoins = new LinkedHashMap<>();
        /** The players queued for the machine (roomController/reserve), first in line first. */
        public final List<String> queue = new ArrayList<>();
        /** Whose turn the free machine is (the first in the queue, told so) and until when (ms). */
        public String turnOf;
        public long turnUntil;
        /** The room's game (the app's catchType): 1 a plain catch, 3 a blind box (one of the doll
         *  type's other dolls), 6 a prize pool's draw, 7 a chip of the doll, 8 a flip card. */
        public int catchType = 1;
        /** A catch here starts this red-packet rain over the room (null: none). */
        public Rain rain;
        public Room(String roomId, String machineId, int dollId, String name, int status, String pic) {
            this.roomId = roomId; this.machineId = machineId; this.dollId = dollId; this.name = name;
            this.status = status; this.pic = pic;
            int h = Math.abs(roomId.hashCode());
            dollX = h % 3 - 1;
            dollY = h / 3 % 3 - 1;
        }
    }

    /** A gift a viewer can give a host, for its price in coins. */
    public static final class Gift {
        public final String id, name, pic;
        public final int price;
        Gift(String id, String name, String pic, int price) { this.id = id; this.name = name; this.pic = pic; this.price = price; }
    }

    /** A red-packet rain (the app's redpackage_list): it falls for seconds; each player in the room
     *  opens one packet of a fall, the packets' coins handed out in turn until none is left. */
    public static final class Rain {
        public final String id;
        public final int seconds;
        public final List<Integer> coins;
        Rain(String id, int seconds, Integer... coins) { this.id = id; this.seconds = seconds; this.coins = java.util.Arrays.asList(coins); }
    }

    /** One fall of a rain over a room (the app's record_id): who opened a packet. */
    public static final class RainFall {
        public String recordId, roomId;
        public Rain rain;
        public long end;
        public final List<String> openedBy = new ArrayList<>();
    }

    /** A prize of a box: a doll (dollId > 0), points (dollId -1) or nothing (dollId 0); level "A",
     *  "B", … ("" none). */
    public static final class Prize {
        public final int dollId, points;
        public final String level;
        Prize(int dollId, int points, String level) { this.dollId = dollId; this.points = points; this.level = level; }
    }

    /** A box of a set, numbered from 1; opened by userId at time (null: still closed). */
    public static final class Box {
        public int boxId;
        public Prize prize;
        public String userId;
        public long time;
    }

    /** The boxes a doll's bonus game deals: a flip-card set (catchType 8, the player picks a box) or
     *  a prize pool (catchType 6, a box is drawn). The prizes are dealt shuffled into the boxes; once
     *  no prize is left the next set is dealt, up to sets of them. opened: every box opened. */
    public static final class BoxSet {
        public final int dollId, sets;
        public final List<Prize> prizes;
        public int set;
        public final List<Box> boxes = new ArrayList<>(), opened = new ArrayList<>();
        BoxSet(int dollId, int sets, Prize... prizes) { this.dollId = dollId; this.sets = sets; this.prizes = java.util.Arrays.asList(prizes); }
    }

    /** A chip of a doll (a catch in a catchType 7 room): the user's until expires (ms). */
    public static final class Scrap {
        public String userId, roomId;
        public int dollId;
        public long time, expires;
    }

    /** A cover ad of the welcome screen; photo is a picture name served under pic/. */
    public static final class Cover {
        public final String photo, link;
        public final int hide, leftTime, timeInterval;
        Cover(String photo, String link, int hide, int leftTime, int timeInterval) {
            this.photo = photo; this.link = link; this.hide = hide; this.leftTime = leftTime; this.timeInterval = timeInterval;
        }
    }

    public static final class Banner {
        public final String id, pic, url;
        Banner(String id, String pic, String url) { this.id = id; this.pic = pic; this.url = url; }
    }

    /** An event of the activity centre: its picture (served under pic/), link and end (epoch s). */
    public static final class Act {
        public final String id, pic, url, title;
        public final long end;
        public Act(String id, String title, String pic, String url, long end) {
            this.id = id; this.title = title; this.pic = pic; this.url = url; this.end = end;
        }
    }

    /** An area of the address picker: province > city > county > town. */
    public static final class Region {
        public final String id, name;
        public final List<Region> children = new ArrayList<>();
        Region(String id, String name, Region... children) {
            this.id = id; this.name = name; this.children.addAll(java.util.Arrays.asList(children));
        }
    }

    /** An event icon of the home page: a picture name, its caption and the app link it opens. */
    public static final class HomeIcon {
        public final int id;
        public final String icon, desc, link;
        public HomeIcon(int id, String icon, String desc, String link) { this.id = id; this.icon = icon; this.desc = desc; this.link = link; }
    }

    /** A recommendation of the home page, in its slot: "recommends" (the three frames), "hotRecommend"
     *  (the two flash sales) or "topRecommends" (position 1 left, 2 right); until endTime (epoch s, 0: none). */
    public static final class Recommend {
        public final int id, position;
        public final String slot, picture, url;
        public long endTime;
        public Recommend(int id, String slot, int position, String picture, String url) {
            this.id = id; this.slot = slot; this.position = position; this.picture = picture; this.url = url;
        }
    }

    /** A help topic of the help pages. */
    public static final class Help {
        public final int id;
        public final String question, answer;
        public Help(int id, String question, String answer) { this.id = id; this.question = question; this.answer = answer; }
    }

    private final SecureRandom random = new SecureRandom();
    private int nextUserId = 10001;
    public final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, User> bySession = new HashMap<>(), byToken = new HashMap<>(),
            byPhone = new HashMap<>(), byThird = new HashMap<>();
    /** The last SMS code sent to each phone, until it is used. */
    public final Map<String, String> smsCodes = new HashMap<>();
    public final Set<String> activatedDevices = new LinkedHashSet<>();
    public final List<DollType> dollTypes = new ArrayList<>();
    public final List<Doll> dolls = new ArrayList<>();
    public final List<Room> rooms = new ArrayList<>();
    public final List<Cover> covers = new ArrayList<>();
    public final List<Banner> banners = new ArrayList<>();
    public final List<Gift> gifts = new ArrayList<>();
    public final List<Product> products = new ArrayList<>();
    public final List<Card> cards = new ArrayList<>();
    public final List<Vip> vips = new ArrayList<>();
    public final Map<String, Game> games = new LinkedHashMap<>();
    /** Seconds a game gives to catch in. */
    public int gameSeconds = 30;
    public final Map<String, Catch> catches = new LinkedHashMap<>();
    public final Map<String, Order> orders = new LinkedHashMap<>();
    public final Map<Integer, Address> addresses = new LinkedHashMap<>();
    public final Map<String, PayOrder> payOrders = new LinkedHashMap<>();
    /** Postage of one shipping in coins; free from this many dolls in one shipping on. */
    public int postageCoins = 20, freeShippingDolls = 3;
    /** The expresses offered for a shipping (the default one at postageCoins, free from freeShippingDolls). */
    public final List<Express> expresses = new ArrayList<>();
    /** Days a caught doll is kept for the player before it expires. */
    public int keepDays = 30;
    /** Points a doll exchanges for: its price times this. */
    public int pointsPerCoin = 1;
    private int nextFlow = 100001, nextId = 1;
    /** The home theme and home animation set on the server: none (null) unless a test sets one. */
    public Map<String, Object> theme, homeAnimation;
    /** Non-empty while the server is under maintenance (dispatch infoMap.maintain). */
    public String maintain = "";
    /** Coins a new user starts with. */
    public long newUserCoins = 50;
    /** The app's switch data (user/user/control) and app switches (sys/switch). */
    public final Map<String, Object> switchData = new LinkedHashMap<>(), appSwitch = new LinkedHashMap<>();
    /** Words the app masks in chat and nicknames (sys/sensitiveWord). */
    public final List<String> sensitiveWords = new ArrayList<>();
    /** The address picker's areas (provinces at the top). */
    public final List<Region> regions = new ArrayList<>();
    /** Keys of the files uploaded to the upload servlet, with their size in bytes. */
    public final Map<String, Integer> uploads = new LinkedHashMap<>();
    /** The uploaded files' bytes by key, served back at /key (the app loads pictures from there). */
    public final Map<String, byte[]> uploadedFiles = new HashMap<>();
    /** Crash reports received: "userId: reason". */
    public final List<String> crashes = new ArrayList<>();
    public final List<HomeIcon> homeIcons = new ArrayList<>();
    public final List<Recommend> recommends = new ArrayList<>();
    /** The heading of the recommended dolls, by the asking page (1 the dolls tab, 2 the search). */
    public final Map<Integer, String> recommendTitles = new HashMap<>();
    /** The title of discover's play row (the dolls with an idle machine). */
    public String playTitle = "马上开抓";
    /** The rules of each rank board (1 dolls caught, 2 hit rate, 3 this year). */
    public final Map<Integer, String> rankRules = new HashMap<>();
    /** Redeem codes and the coins each gives; a used code is kept with its user. */
    public final Map<String, Integer> redeemCodes = new LinkedHashMap<>();
    public final Map<String, String> redeemedBy = new HashMap<>();
    public final List<Help> helps = new ArrayList<>();
    /** Log files reported after their upload (log/index): "userId: fileid". */
    public final List<String> logs = new ArrayList<>();
    /** The offer shown after signing in (a coin product; null: none) and the coins it names. */
    public Product signOffer;
    public int signCoin;
    /** Where each task's "去完成" leads (an app:// route, or the path of a page this server serves), by task id. */
    public final Map<String, String> taskLinks = new LinkedHashMap<>();
    /** The events list of the activity centre (me → 活动). */
    public final List<Act> acts = new ArrayList<>();
    /** Coins the day's first share gives. */
    public int shareCoins = 10;
    /** Customer service's greeting, shown above each user's chat. */
    public String kefuGreeting = "您好，这里是客服，请问有什么可以帮您？";
    /** The system avatars a user may pick (picture names); the type each phone's last SMS code was sent for. */
    public final List<String> avatars = new ArrayList<>(List.of("avatar-bear", "avatar-rabbit", "avatar-cat"));
    public final Map<String, String> smsTypes = new HashMap<>();
    /** Sessions a sign-in elsewhere replaced (answered 303), by session id: the user id. */
    public final Map<String, String> replacedSessions = new java.util.concurrent.ConcurrentHashMap<>();
    /** Phones and third-party ids ("phone:…", "type:id") of deleted accounts: no account on them until this time (ms). */
    public final Map<String, Long> closedUntil = new HashMap<>();
    /** The newest app version the dispatcher offers (null: the version the app reports), its notes and 2 to force it. */
    public String newestVersion, versionIntro = "";
    public int mustUpdate;
    /** The first-charge task's time limit: seconds from when it is first offered to a user. */
    public int payTaskSeconds = 1800;
    /** The coins the first-charge task adds to a purchase paid within its time, once. */
    public int payTaskCoins = 30;
    /** The coin shop's task strip, operation ads, bulletins and home-page offers. */
    public final List<ShopTask> shopTasks = new ArrayList<>();
    public final List<Ad> ads = new ArrayList<>();
    public final List<Bulletin> bulletins = new ArrayList<>();
    public final List<Offer> offers = new ArrayList<>();
    /** Room chat: the quick messages offered, and the coins a cinnabar / gilded danmu costs. */
    public final List<String> chatTemplates = new ArrayList<>(List.of("加油加油~", "前排围观", "这把稳了", "再来一局"));
    public int cinnabarCoins = 2, gildingCoins = 5;
    /** The red-packet rains, and the falls by record id. */
    public final List<Rain> rains = new ArrayList<>();
    public final Map<String, RainFall> rainFalls = new LinkedHashMap<>();
    /** The flip-card sets and prize pools by doll. */
    public final Map<Integer, BoxSet> boxSets = new LinkedHashMap<>();
    /** The users' doll chips; chips a doll is composed of (by doll), and how long a chip lasts. */
    public final List<Scrap> scraps = new ArrayList<>();
    public final Map<Integer, Integer> scrapsPerDoll = new HashMap<>();
    public long scrapMillis = 7 * 24 * 3600 * 1000L;

    public Store() {
        dollTypes.add(new DollType("1", "毛绒公仔", "type-plush"));
        dollTypes.add(new DollType("2", "潮玩手办", "type-figure"));
        dollTypes.add(new DollType("3", "生活好物", "type-goods"));
        dolls.add(new Doll(1, "1", "小熊公仔", 20, "doll-bear"));
        dolls.add(new Doll(2, "1", "长耳兔", 25, "doll-rabbit"));
        dolls.add(new Doll(3, "2", "机甲手办", 39, "doll-mecha"));
        dolls.add(new Doll(4, "3", "保温杯", 30, "doll-cup"));
        rooms.add(new Room("101", "m101", 1, "小熊公仔 1号机", 1, "room-101"));
        rooms.add(new Room("102", "m102", 1, "小熊公仔 2号机", 1, "room-102"));
        rooms.add(new Room("201", "m201", 2, "长耳兔 1号机", 1, "room-201"));
        rooms.add(new Room("301", "m301", 3, "机甲手办 1号机", 2, ""));
        rooms.add(new Room("401", "m401", 4, "保温杯 1号机", 1, "room-401"));
        rooms.get(rooms.size() - 1).anchor = "主播小美";
        dolls.get(1).mixed = true;
        dolls.get(2).stock = 0;
        expresses.add(new Express(1, "YTO", "普通快递", postageCoins, freeShippingDolls, true));
        expresses.add(new Express(2, "SF", "顺丰特快", 40, 0, false));
        expresses.get(1).payType = 3; // the fast express is paid in money (yuan)
        gifts.add(new Gift("1", "小心心", "gift-heart", 1));
        gifts.add(new Gift("2", "棒棒糖", "gift-lolly", 5));
        gifts.add(new Gift("3", "皇冠", "gift-crown", 50));
        // The bonus games: a red-packet rain after a catch, a flip-card set, a prize pool, chips, a blind box.
        rains.add(new Rain("1", 10, 8, 5, 3, 2, 1));
        rooms.add(new Room("202", "m202", 2, "长耳兔 2号机", 1, "room-202"));
        rooms.get(rooms.size() - 1).rain = rains.get(0);
        dolls.add(new Doll(5, "2", "翻牌赏", 30, "doll-flip"));
        dolls.add(new Doll(6, "2", "欧气赏", 30, "doll-pool"));
        dolls.add(new Doll(7, "1", "巨型熊猫", 10, "doll-panda"));
        dolls.add(new Doll(8, "1", "毛绒盲盒", 25, "doll-box"));
        bonusRoom("501", 5, "翻牌赏 1号机", 8);
        bonusRoom("601", 6, "欧气赏 1号机", 6);
        bonusRoom("701", 7, "巨型熊猫 1号机", 7);
        bonusRoom("801", 8, "毛绒盲盒 1号机", 3);
        boxSets.put(5, new BoxSet(5, 2, new Prize(3, 0, "A"), new Prize(4, 0, "B"), new Prize(2, 0, "C"), new Prize(-1, 50, ""),
                new Prize(-1, 50, ""), new Prize(-1, 20, ""), new Prize(0, 0, ""), new Prize(0, 0, ""), new Prize(0, 0, ""), new Prize(0, 0, "")));
        boxSets.put(6, new BoxSet(6, 3, new Prize(3, 0, "A"), new Prize(4, 0, "B"), new Prize(4, 0, "B"), new Prize(1, 0, "C"),
                new Prize(1, 0, "C"), new Prize(1, 0, "C")));
        for (BoxSet s : boxSets.values()) deal(s);
        scrapsPerDoll.put(7, 3);
        covers.add(new Cover("cover-1", "", 0, 3, 30));
        banners.add(new Banner("1", "banner-1", "app://listOrRoom&dollId=1"));
        banners.add(new Banner("2", "banner-2", "app://newPay"));
        products.add(new Product("1", 6, 60, 0));
        products.add(new Product("2", 30, 300, 30));
        products.add(new Product("3", 98, 980, 150));
        cards.add(new Card(new Product("11", 12, 60, 0), 4, 20));
        cards.add(new Card(new Product("12", 30, 150, 0), 5, 30));
        vips.add(new Vip("21", 1, 18, 30, 30));
        vips.add(new Vip("22", 2, 45, 60, 30));
        vips.get(0).powers.add(new VipPower(1, "会员优享", "每月送券", "", new VipCoupon("charge", 30, 30, 2), new VipCoupon("express", 0, 0, 1)));
        vips.get(0).powers.add(new VipPower(2, "专属客服", "优先处理", "vip-service"));
        vips.get(1).powers.add(new VipPower(1, "超级会员优享", "每月送券", "", new VipCoupon("charge", 30, 50, 3),
                new VipCoupon("revive", 20, 0, 2), new VipCoupon("express", 0, 0, 2)));
        vips.get(1).powers.add(new VipPower(2, "专属客服", "优先处理", "vip-service"));
        vips.get(1).powers.add(new VipPower(3, "会员头像挂件", "尊贵身份标识", "vip-pendant"));
        shopTasks.add(new ShopTask("1", "turntable", 1, "幸运转盘", "充值任意金额抽大奖", "", "", 0));
        shopTasks.add(new ShopTask("2", "promote", 0, "充值奖励", "充值98元多送150乐币", "app://newPay?productId=3&rmb=98", "task-promote",
                System.currentTimeMillis() / 1000 + 7 * 24 * 3600));
        ads.add(new Ad(1, 1, "ad", "", "集卡赢好礼，快去看看", "app://cardCollect"));
        bulletins.add(new Bulletin(1, "app://myWallet", "充值公告", "乐币到账可能稍有延迟，请耐心等待"));
        switchData.put("customerService", true);
        switchData.put("alipay", true);
        switchData.put("wechatPay", 1);
        switchData.put("audit", false);
        switchData.put("youngPop", false);
        switchData.put("consecutiveCount", 3);
        switchData.put("addressVersion", "1");
        switchData.put("sensitiveWordVersion", "1");
        // The hosted rooms' rank sheets: 0 shows a sheet, 1 hides it.
        appSwitch.put("anchorGiftRank", 0);
        appSwitch.put("anchorGodRank", 0);
        taskLinks.put("daily_sign", "app://jump_dollpage");
        taskLinks.put("weekly_sign", "app://jump_dollpage");
        taskLinks.put("daily_share", "app://listOrRoom&dollId=1");
        taskLinks.put("growth_phone", "app://submitOrderPage");
        taskLinks.put("growth_invite", "view?name=invite_friends.html#/invite");
        acts.add(new Act("1", "周末抓娃娃狂欢", "act-1", "app://listOrRoom&dollId=1", System.currentTimeMillis() / 1000 + 7 * 24 * 3600));
        sensitiveWords.add("外挂");
        sensitiveWords.add("代充");
        regions.add(new Region("44", "广东省", new Region("4403", "深圳市", new Region("440305", "南山区",
                new Region("440305001", "南头街道"), new Region("440305002", "粤海街道")))));
        regions.add(new Region("11", "北京市", new Region("1101", "北京市", new Region("110105", "朝阳区",
                new Region("110105001", "三里屯街道")))));
        regions.add(new Region("71", "台湾省"));   // a province the picker data gives no cities
        homeIcons.add(new HomeIcon(1, "icon-pay", "充值", "app://newPay"));
        homeIcons.add(new HomeIcon(2, "icon-card", "集卡", "app://cardPage"));
        homeIcons.add(new HomeIcon(3, "icon-record", "游戏记录", "app://gameRecordList"));
        homeIcons.add(new HomeIcon(4, "icon-ship", "发货", "app://submitOrderPage"));
        recommends.add(new Recommend(1, "recommends", 0, "recmd-bear", "app://listOrRoom&dollId=1"));
        recommends.add(new Recommend(2, "recommends", 0, "recmd-rabbit", "app://listOrRoom&dollId=2"));
        recommends.add(new Recommend(3, "recommends", 0, "recmd-pay", "app://newPay"));
        recommendTitles.put(1, "猜你喜欢");
        recommendTitles.put(2, "大家都在抓");
        rankRules.put(1, "大神榜：按抓中娃娃的个数排名，前20名上榜。");
        rankRules.put(2, "命中王：按抓中次数占已结束游戏的百分比排名，前20名上榜。");
        rankRules.put(3, "年度总榜：按今年抓中娃娃的个数排名。");
        redeemCodes.put("WAWA2024", 100);
        helps.add(new Help(12, "怎么玩？", "选一台空闲的机器，投币后用方向键移动爪子，按下抓取。"));
        helps.add(new Help(13, "抓中的娃娃怎么发货？", "在我的娃娃里选择娃娃，申请发货并填写收货地址。"));
    }

    public synchronized String newSmsCode(String phone) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, code);
        return code;
    }

    /** True and the code is used up when it is the one last sent to the phone. */
    public synchronized boolean useSmsCode(String phone, String code) {
        if (code == null || code.isEmpty() || !code.equals(smsCodes.get(phone))) return false;
        smsCodes.remove(phone);
        return true;
    }

    public synchronized User userByPhone(String phone) {
        User u = byPhone.get(phone);
        if (u == null) {
            u = newUser("用户" + phone.substring(phone.length() - 4));
            u.phone = phone;
            byPhone.put(phone, u);
        }
        return u;
    }

    public synchronized User userByThird(String type, String token, String nick, String avatar) {
        User u = byThird.get(type + ":" + token);
        if (u == null) {
            u = newUser(nick == null || nick.isEmpty() ? "玩家" + nextUserId : nick);
            u.thirdType = type;
            u.thirdToken = token;
            u.avatar = avatar;
            byThird.put(type + ":" + token, u);
            u.thirds.put(type.toLowerCase(), token);
        }
        return u;
    }

    private User newUser(String nick) {
        User u = new User();
        u.userId = String.valueOf(nextUserId++);
        u.nick = nick;
        u.coins = newUserCoins;
        u.registerTime = System.currentTimeMillis() / 1000;
        // A new user's welcome coupons: extra coins on a first purchase, and one free shipping.
        u.coupons.add(coupon("首充加赠", "charge", 6, 20, u.registerTime));
        u.coupons.add(coupon("包邮券", "postage", 0, 0, u.registerTime));
        u.token = randomId();
        byToken.put(u.token, u);
        users.put(u.userId, u);
        return u;
    }

    /** A new session for the user; the one before it ends. */
    public synchronized void newSession(User u) {
        if (u.sessionId != null) bySession.remove(u.sessionId);
        u.sessionId = randomId();
        bySession.put(u.sessionId, u);
    }

    public synchronized void endSession(User u) {
        if (u.sessionId != null) bySession.remove(u.sessionId);
        u.sessionId = null;
    }

    public synchronized User bySession(String sid) { return sid == null ? null : bySession.get(sid); }

    /** The user with this id if it has a live session. */
    public synchronized User liveUser(String userId) {
        User u = userId == null ? null : users.get(userId);
        return u != null && u.sessionId != null ? u : null;
    }

    public synchronized User byToken(String token) { return token == null ? null : byToken.get(token); }

    /** The user whose phone this is, or null. */
    public synchronized User phoneUser(String phone) { return byPhone.get(phone); }

    /** Sets the user's phone (a new or changed binding). */
    public synchronized void bindPhone(User u, String phone) {
        if (u.phone != null) byPhone.remove(u.phone);
        u.phone = phone;
        byPhone.put(phone, u);
    }

    /** Binds a third-party account (type as the app names it) to the user; false when it is another user's. */
    public synchronized boolean bindThird(User u, String type, String id) {
        User other = byThird.get(type + ":" + id);
        if (other != null && other != u) return false;
        byThird.put(type + ":" + id, u);
        u.thirds.put(type.toLowerCase(), id);
        return true;
    }

    /** Gives the user a pendant for days (0: for ever). */
    public synchronized Pendant givePendant(User u, String name, String icon, int days) {
        Pendant p = new Pendant();
        p.recordId = String.valueOf(nextId++);
        p.name = name;
        p.icon = icon;
        p.expireTime = days == 0 ? -1 : System.currentTimeMillis() / 1000 + days * 24L * 3600;
        u.pendants.add(p);
        return p;
    }

    /** Deletes the account: its session and data are gone, and its phone and third-party ids take
     *  no new account for the days. */
    public synchronized void deleteAccount(User u, int days) {
        long until = System.currentTimeMillis() + days * 24L * 3600 * 1000;
        endSession(u);
        byToken.remove(u.token);
        if (u.phone != null) {
            byPhone.remove(u.phone);
            closedUntil.put("phone:" + u.phone, until);
        }
        byThird.values().removeIf(other -> other == u);
        u.thirds.forEach((type, id) -> closedUntil.put(type + ":" + id, until));
        users.remove(u.userId);
    }

    /** True while a deleted account's phone or third-party id ("phone:…", "type:id") is closed. */
    public synchronized boolean isClosed(String key) {
        return closedUntil.getOrDefault(key, 0L) > System.currentTimeMillis();
    }

    public synchronized Doll doll(int dollId) {
        for (Doll d : dolls) if (d.dollId == dollId) return d;
        return null;
    }

    public synchronized Room room(String roomId) {
        for (Room r : rooms) if (r.roomId.equals(roomId)) return r;
        return null;
    }

    public synchronized List<Room> roomsOf(int dollId) {
        List<Room> list = new ArrayList<>();
        for (Room r : rooms) if (r.dollId == dollId) list.add(r);
        return list;
    }

    /** The dolls a doll comes in: the dolls of its type; a blind box's (a doll of a catchType 3 room)
     *  the type's other dolls, one of which a catch gives. */
    public synchronized List<Doll> styles(Doll doll) {
        boolean box = roomsOf(doll.dollId).stream().anyMatch(r -> r.catchType == 3);
        List<Doll> list = new ArrayList<>();
        for (Doll d : dolls) if (d.typeId.equals(doll.typeId) && !(box && d == doll)) list.add(d);
        return list;
    }

    private Coupon coupon(String name, String type, int condition, int award, long start) {
        Coupon c = new Coupon();
        c.id = nextId++;
        c.name = name; c.type = type; c.condition = condition; c.award = award;
        c.start = start;
        c.end = start + 30L * 24 * 3600;
        return c;
    }

    /** Told of each coupon given to a user after sign-up (the server pushes it over IM). */
    public java.util.function.BiConsumer<User, Coupon> couponGiven = (u, c) -> { };

    /** Gives the user a coupon (type charge: award coins on a purchase of condition yuan; postage)
     *  valid for days from now, and tells couponGiven. */
    public Coupon giveCoupon(User u, String name, String type, int condition, int award, int days) {
        Coupon c;
        synchronized (this) {
            c = coupon(name, type, condition, award, System.currentTimeMillis() / 1000);
            c.end = c.start + days * 24L * 3600;
            u.coupons.add(c);
        }
        couponGiven.accept(u, c);
        return c;
    }

    private void bonusRoom(String roomId, int dollId, String name, int catchType) {
        Room r = new Room(roomId, "m" + roomId, dollId, name, 1, "room-" + roomId);
        r.catchType = catchType;
        rooms.add(r);
    }

    /** Deals a set's next set of boxes: its prizes shuffled, one a box. */
    public synchronized void deal(BoxSet s) {
        List<Prize> prizes = new ArrayList<>(s.prizes);
        java.util.Collections.shuffle(prizes, random);
        s.set++;
        s.boxes.clear();
        for (Prize p : prizes) {
            Box b = new Box();
            b.boxId = s.boxes.size() + 1;
            b.prize = p;
            s.boxes.add(b);
        }
    }

    /** A random box still closed of the set (null: none). */
    public synchronized Box closedBox(BoxSet s) {
        List<Box> closed = new ArrayList<>();
        for (Box b : s.boxes) if (b.userId == null) closed.add(b);
        return closed.isEmpty() ? null : closed.get(random.nextInt(closed.size()));
    }

    /** A random one of the list. */
    public synchronized <T> T pick(List<T> list) { return list.get(random.nextInt(list.size())); }

    public synchronized String newFlow() { return String.valueOf(nextFlow++); }

    public synchronized int newId() { return nextId++; }

    /** Adds (or takes, when negative) coins and writes the bill line. */
    public synchronized void addCoins(User u, long coins, String title) {
        u.coins += coins;
        u.bills.add(0, new Bill(title, coins));
    }

    public synchronized List<Catch> catchesOf(String userId, int status) {
        List<Catch> list = new ArrayList<>();
        for (Catch c : catches.values()) if (c.userId.equals(userId) && (status < 0 || c.status == status)) list.add(c);
        return list;
    }

    public synchronized List<Address> addressesOf(String userId) {
        List<Address> list = new ArrayList<>();
        for (Address a : addresses.values()) if (a.userId.equals(userId)) list.add(a);
        return list;
    }

    /** The game running in or last played by the user (null when none). */
    public synchronized Game runningGame(String userId) {
        for (Room r : rooms) if (r.game != null && r.game.result < 0 && userId.equals(r.game.userId)) return r.game;
        return null;
    }

    private String randomId() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 16; i++) sb.append(String.format("%02x", random.nextInt(256)));
        return sb.toString();
    }
}
