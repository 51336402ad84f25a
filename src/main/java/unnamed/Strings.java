package unnamed;

import main.Graphics2;

/**
 * Holds every user-facing text as a public static field that the whole program shares.
 * initLocalizedStrings replaces these fields in place. The class also works as a plain value
 * holder through its four instance fields and constructors, which never touch the static texts.
 * The static decryptText and its two helpers build a key from seeds in Graphics2, CacheControl and
 * Clock, and leave the decoding itself to Codec and Clock.
 */
public final class Strings {
   /**
    * Every static text field is null until initLocalizedStrings assigns it, and so is every array
    * field.
    */
   public static String need;
   public static String[] stoneTrainTabs;
   public static String moveTo;
   public static String[] chestTabs;
   public static String language;
   public static String[] storeTabs;
   public static String clearCache;
   public static String[] treasureTabs;
   public static String changeLanguagePrompt;
   public static String[] stoneSplitTabs;
   public static String close;
   public static String[] tradeTabs;
   public static String hide;
   public static String[] essenceTrainTabs;
   public static String autoFight;
   public static String[] attributeTransferTabs;
   public static String standStill;
   public static String[] enhanceTabs;
   public static String by;
   public static String[] socketTabs;
   public static String lock;
   public static String[] gemLevelTabs;
   public static String unlock;
   public static String[] questItemTabs;
   public static String serialNumber;
   public static String[] gemRoastTabs;
   public static String cardCode;
   public static String[] gemExtractTabs;
   public static String on;
   public static String[] stoneTrainHints;
   public static String off;
   public static String[] upgradeHints;
   public static String openLink;
   public static String[] socketHints;
   public static String charge;
   public static String[] questTypes;
   public static String activate;
   public static String[] friendTabs;
   public static String config;
   public static String[] menuItems;
   public static String delete;
   public static String[] skillTypes;
   public static String view;
   public static String[] statLabels;
   public static String continueText;
   public static String[] ninjaRanks;
   public static String newWord;
   public static String[] activityLabels;
   public static String chestCode;
   public static String[] appearanceLabels;
   public static String scratchCard;
   public static String[] genders;
   public static String gemMaxLevel;
   public static String[] tips;
   public static String[][] hairStyles;
   public static String accountShort;
   public static String[] rangedPotentialHints;
   public static String passwordShort;
   public static String[] publicChatInfo;
   public static String again;
   public static String[] partyChatInfo;
   public static String restartGame;
   public static String[] globalChatInfo;
   public static String reenterPassword;
   public static String[] clanChatInfo;
   public static String remember;
   public static String[] assignKeyOptions;
   public static String discard;
   public static String[] marketCategories;
   public static String register;
   public static String[] autoSettingLabels;
   public static String forgotPassword;
   public static String[] foodLevels;
   public static String highGraphics;
   public static String[] stoneLevels;
   public static String lowGraphics;
   public static String[] essenceTrainHints;
   public static String accountNameMissing;
   public static String[] essenceNames;
   public static String accountSpecialChars;
   public static String[] defaultNames;
   public static String passwordMissing;
   public static String[] pickupTabs;
   public static String passwordConfirmMissing;
   public static String accountNameTooShort;
   public static String passwordIncorrect;
   public static String networkOperatorPrompt;
   public static String phoneRegisteredPrompt;
   public static String privateMessage;
   public static String escort;
   public static String plus;
   public static String plusMany;
   public static String potentialPointLower;
   public static String skillPointLower;
   public static String accept;
   public static String next;
   public static String[] potentialNames;
   public static String use;
   public static String[] monsterTypes;
   public static String sort;
   public static String[] schoolLabels;
   public static String dropItem;
   public static String[] elementLabels;
   public static String split;
   public static String[] upgradeResults;
   public static String splitResult;
   public static String[] socketResults;
   public static String yes;
   public static String[] genderLabels;
   public static String takeOut;
   public static String[] clanTabs;
   public static String putOut;
   public static String[] clanInfoLabels;
   public static String withdrawCoins;
   public static String[] clanLogTexts;
   public static String storeCoins;
   public static String[] equipmentSlotNames;
   public static String transferCoins;
   public static String[] activateOptions;
   public static String storeItem;
   public static String[] elementNames;
   public static String sell;
   public static String[] rankingHeaders;
   public static String sellMany;
   public static String[] playerActions;
   public static String sellAll;
   public static String[] questHintParts;
   public static String price;
   public static String[] deathOptions;
   public static String buy;
   public static String[] pkModes;
   public static String buyMany;
   public static String[] featureMenuItems;
   public static String no;
   public static String[] infoTabs;
   public static String exit;
   public static String[] clanRoles;
   public static String chat;
   public static String[] clanRoleShortNames;
   public static String ok;
   public static String[] clanActions;
   public static String account;
   public static String[] memberActions;
   public static String password;
   public static String[] joinSchoolHints;
   public static String reenter;
   public static String[] potentialHints;
   public static String gemCannotRoast;
   public static String[] languageNames;
   public static String[][] itemTypeNames;
   public static String becameFriends;
   public static String loading;
   public static String closeButton;
   public static String getReward;
   public static String caveChest;
   public static String inventoryExpanded;
   public static String escortTooFar;
   public static String escortWounded;
   public static String forever;
   public static String notUpgraded;
   public static String cannotUpgrade;
   public static String useSpecialItemToUpgrade;
   public static String train;
   public static String stoneTrainSuccess;
   public static String failureYouGet;
   public static String messageSent;
   public static String messageSendFailed;
   public static String sendingCoins;
   public static String start;
   public static String chooseTwoStones;
   public static String chooseEquipmentToSplit;
   public static String chooseTradeItems;
   public static String goToInventoryToChoose;
   public static String exchange;
   public static String cell;
   public static String cellNumber;
   public static String cancel;
   public static String list;
   public static String time;
   public static String achievement;
   public static String maximum;
   public static String accumulated;
   public static String connecting;
   public static String registering;
   public static String loggingIn;
   public static String notFinished;
   public static String finishTime;
   public static String teamwork;
   public static String select;
   public static String deselect;
   public static String selectItemToView;
   public static String assign;
   public static String result;
   public static String review;
   public static String levelTitle;
   public static String levelLower;
   public static String exitPrompt;
   public static String renameCharacter;
   public static String serverMaintenance;
   public static String create;
   public static String characterName;
   public static String friendNamePrompt;
   /**
    * Read here only by initLocalizedStrings, where 1 selects the English set. That is also the
    * index of English in languageNames.
    */
   public static int languageId;
   public static String registerAccountPrompt;
   public static String[] registerRuleLines;
   public static String[][] placeNames;
   public static String maxLevel;
   public static String reachedMaxLevel;
   public static String requiredLevel;
   public static String classLabel;
   public static String quest;
   public static String takeQuestAt;
   public static String whiteSide;
   public static String blackSide;
   public static String neutral;
   public static String team;
   public static String findTeam;
   public static String currentAggressivePoints;
   public static String noFriends;
   public static String waitingConfirmation;
   public static String addedYouAsFriend;
   public static String youHaveAdded;
   public static String toTheList;
   public static String youAnd;
   public static String timesSuffix;
   public static String noKillers;
   public static String youWon;
   public static String youLost;
   public static String duelOver;
   public static String startedKillingYou;
   public static String potentialPoint;
   public static String skillPoint;
   public static String tradeLocked;
   public static String trainStoneToLevel;
   public static String needYen;
   public static String needGold;
   public static String needCoins;
   public static String successRate;
   public static String successPrefix;
   public static String plusLabel;
   public static String experience;
   public static String locked;
   public static String killTarget;
   public static String catchBeast;
   public static String killElite;
   public static String killChief;
   public static String escortChild;
   public static String notLocked;
   public static String expiry;
   public static String sellPriceYen;
   public static String buyPriceCoins;
   public static String buyPriceClanCoins;
   public static String buyPriceYen;
   public static String buyPriceGold;
   public static String goldLower;
   public static String notYet;
   public static String nextLevel;
   public static String currentLevel;
   public static String hiddenQuest;
   public static String[] groupMessageTitles;
   public static String[][] unlockRequirements;
   public static String dismissPrompt;
   public static String expelPrompt;
   public static String leaveClanPrompt;
   public static String useLocksItemPrompt;
   public static String sellPrompt;
   public static String youReceived;
   public static String goldAmountMissing;
   public static String cannotSellUpgraded;
   public static String notEnoughCoinsToTransfer;
   public static String notEnoughCoinsToStore;
   public static String notEnoughCoinsToWithdraw;
   public static String notEnoughToSell;
   public static String month;
   public static String week;
   public static String day;
   public static String hour;
   public static String second;
   public static String minute;
   public static String skillTargets;
   public static String skillRange;
   public static String mpCost;
   public static String castDistance;
   public static String needTwoStones;
   public static String genderMismatch;
   public static String noOtherPlayers;
   public static String levelTooLow;
   public static String notEnoughMp;
   public static String onlyUnlockedItems;
   public static String onlyUnlockedPermanentItems;
   public static String onlyStonesToTrain;
   public static String onlyUpgradeMaterials;
   public static String onlyConvertMaterials;
   public static String equipmentCannotUpgrade;
   public static String equipmentMaxUpgrade;
   public static String onlyUpgradedToSplit;
   public static String tradeItemsFull;
   public static String amountFull;
   public static String notEnoughPoints;
   public static String pointsMissing;
   public static String cardTypeMissing;
   public static String cardValueMissing;
   public static String serialMissing;
   public static String chargeTimeMissing;
   public static String nameToAddMissing;
   public static String enterPoints;
   public static String enterCoins;
   public static String enterQuantity;
   public static String accountName;
   public static String coin;
   public static String yen;
   public static String gold;
   public static String putInInventory;
   public static String hiddenQuestAggressive;
   public static String[] convertRuleLines;
   public static String noSkills;
   public static String noWeapon;
   public static String itemLocked;
   public static String itemsEquipmentStones;
   public static String priceCoin;
   public static String priceYen;
   public static String foodExpired;
   public static String levelTooLowToUse;
   public static String outOfMpPotions;
   public static String outOfHpPotions;
   public static String youAreInArea;
   public static String joinClassHint;
   public static String createTeam;
   public static String leaveTeam;
   public static String teamLeader;
   public static String lockTeam;
   public static String unlockTeam;
   public static String askToJoin;
   public static String refresh;
   public static String noTeam;
   public static String noInformation;
   public static String noPartyFound;
   public static String sortByWeeklyDonation;
   public static String promotedToLeader;
   public static String kickedFromTeam;
   public static String inviteToTeam;
   public static String stoneMaxLevel;
   public static String stoneTrainLockPrompt;
   public static String notEnoughCoinsToTrainStone;
   public static String notEnoughGoldToUpgrade;
   public static String notEnoughCoinsToUpgrade;
   public static String tooManyStonesPrompt;
   public static String upgradeLockPrompt;
   public static String cannotSplitUnupgraded;
   public static String inventoryFull;
   public static String splitPrompt;
   public static String convertPrompt;
   public static String tradeInvite;
   public static String clanInvite;
   public static String clanJoinRequest;
   public static String duelInvite;
   public static String arenaChallengeInvite;
   public static String partyInvite;
   public static String partyJoinRequest;
   public static String convertSuccess;
   public static String area;
   public static String population;
   public static String party;
   public static String noParty;
   public static String times;
   public static String noClan;
   public static String giveToMember;
   public static String hiddenQuestCave;
   public static String[] keyNamesQwe;
   public static String enterDonateCoins;
   public static String enterCardTypeAndValue;
   public static String enterSerialAndTime;
   public static String enterSplitAmount;
   public static String cardValue;
   public static String cardType;
   public static String serialLabel;
   public static String chargeTime;
   public static String blockMessages;
   public static String reportToAdmin;
   public static String sendSuccess;
   public static String predictionSent;
   public static String cannotSendMessage;
   public static String sendFailed;
   public static String notEnoughCoinsToDonate;
   public static String invalidSplitAmount;
   public static String invalidInput;
   public static String cancelProtectionPrompt;
   public static String sortByPrice;
   public static String sortByLevel;
   public static String sortByName;
   public static String itemListedForSale;
   public static String listingFee;
   public static String saleTax;
   public static String sellPricePrompt;
   public static String buyPricePrompt;
   public static String addText;
   public static String weaponUnsuitable;
   public static String removeFromListPrompt;
   public static String closeCurrentTab;
   public static String blockGlobalChat;
   public static String blockPrivateChat;
   public static String appoint;
   public static String dismiss;
   public static String expel;
   public static String protectionPasswordLength;
   public static String protectionPasswordDigits;
   public static String protectionPasswordLeadingZero;
   public static String protectionPasswordWrong;
   public static String needTeleportCard;
   public static String protectionActivatePrompt;
   public static String enterProtectionPassword;
   public static String enterPhoneNumber;
   public static String phoneNumberMissing;
   public static String recoverPasswordInfo;
   public static String changePassword;
   public static String cancelProtection;
   public static String oldPassword;
   public static String newPassword;
   public static String youLearned;
   public static String enterNotice;
   public static String enterWithdrawCoins;
   public static String hiddenQuestBeast;
   public static String[] keyNames789;
   public static String onlySameEssence;
   public static String needThreeEssences;
   public static String tooManyEssences;
   public static String cannotEnhance;
   public static String notEnoughTransferMaterial;
   public static String notUsableForTransfer;
   public static String storeCandy;
   public static String enhanceLevel;
   public static String engine;
   public static String fuel;
   public static String giveCandy;
   public static String enhanceMaxLevel;
   public static String unverifiedAccountWarning;
   public static String newPlay;
   public static String continuePlay;
   public static String changeAccount;
   public static String serverLabel;
   public static String resumeText;
   public static String deleteEntry;
   public static String addEntry;
   public static String seller;
   public static String remaining;
   public static String nearly;
   public static String expired;
   public static String serverAnnouncement;
   public static String inviteFriends;
   public static String flipCard;
   public static String flipsRemaining;
   public static String clanChallengeInvite;
   public static String maxOptions;
   public static String inviteThisPerson;
   public static String inviteAll;
   public static String clanWarInvite;
   public static String enterMemberName;
   public static String changeValueWithKeys;
   public static String changeValueWithTouch;
   public static String tooFarToRevive;
   public static String percentRangeHint;
   public static String accountProtected;
   public static String vitality;
   public static String mountName;
   public static String onlyEssences;
   public static String onlyStoneAndEssence;
   public static String onlyOneStone;
   public static String essenceCombination;
   public static String onlyStoneLevel11;
   public static String hiddenQuestUpgrade;
   public static String[] characterTabs;
   public static String hiddenQuestDaily;
   public static String[] costumeShopTabs;
   public static String hiddenQuestBattlefield;
   public static String[] capShopTabs;
   public static String hiddenQuestSevenBeasts;
   public static String[] clothShopTabs;
   public static String hiddenQuestLuckyDraw;
   public static String[] glovesShopTabs;
   public static String gemRoastIntro;
   public static String[] pantsShopTabs;
   public static String gemExtractIntro;
   public static String[] shoesShopTabs;
   public static String winRate;
   public static String[] necklaceShopTabs;
   public static String joinedAmount;
   public static String[] ringShopTabs;
   public static String participantCount;
   public static String[] pendantShopTabs;
   public static String luckyDraw;
   public static String[] charmShopTabs;
   public static String joinNow;
   public static String[] weaponShopTabs;
   /**
    * Private and final, but its contents can still be changed, and getEncodedShorts hands out this
    * very array. It holds a single entry.
    */
   private static final short[] encodedShorts = new short[]{1216};
   public static String rank;
   public static String[] medicineShopTabs;
   public static String challenge;
   public static String[] medicineShopAltTabs;
   public static String info;
   public static String[] foodShopTabs;
   public static String rules;
   public static String[] foodShopAltTabs;
   public static String creditName;
   public static String[] upgradeTabs;
   public static String waitText;
   public static String[] stallTabs;
   public static String menu;
   public static String[] convertTabs;
   /**
    * These instance fields belong to each object, unlike the static texts above. Every constructor
    * sets slotShort to -1. valueA, valueB and flagByte keep Java's default 0 unless a constructor
    * sets them.
    */
   public byte flagByte;
   public int valueA;
   public short slotShort;
   public int valueB;

   /**
    * Leaves valueA, valueB and flagByte at 0, with only slotShort set to -1.
    */
   public Strings() {
      this.slotShort = -1;
   }

   /**
    * Stores both values as given, and flagByte stays 0.
    */
   public Strings(int valueA, int valueB) {
      this.slotShort = -1;
      this.valueA = valueA;
      this.valueB = valueB;
   }

   public Strings(int valueA, int valueB, int flag) {
      this.slotShort = -1;
      this.valueA = valueA;
      this.valueB = valueB;
      // Only the low 8 bits of flag are kept, read as a signed byte: 300 becomes 44, 200 becomes
      // -56, and 255 becomes -1.
      this.flagByte = (byte)((byte)flag);
   }

   // The key string is decoded from the short table using values derived from the other classes' seeds
   public static String decryptText(String text, String argument) {
      // Runs its calls in a fixed order. The table is fetched first (through
      // CacheControl.guardFlag), then the clock seed is read. Java then evaluates the arguments
      // left to right, so Graphics2.keySeed runs before CacheControl.cacheSeed, and decodeShorts
      // runs last. The three XOR results go to decodeShorts as start, length and key, in that
      // order. text and argument reach Codec.decrypt unchanged, and this method adds no null or
      // empty check of its own.
      short[] table = getEncodedShorts();
      // This read happens before the other two seed calls, so moving it changes the order in which
      // the three seed methods run.
      int clockKey = toIntKey(Clock.seedValue());
      // When toIntKey yields 0 (gate closed), each XOR leaves its constant as it is: 0x1ac94d ^ 0
      // = 0x1ac94d. Any nonzero seed flips the matching bits instead, e.g. 0x1ac94d ^ 0x1 =
      // 0x1ac94c. A null from getEncodedShorts or from decodeShorts is passed on without a check.
      return Codec.decrypt(text, decodeShorts(table, 0x1ac94d ^ toIntKey(Graphics2.keySeed()), 0x1aba40 ^ toIntKey(CacheControl.cacheSeed()), 0x1ab782 ^ clockKey), argument);
   }

   /**
    * Calls Codec.intValue only while Codec.gateFlag() is zero or above. Otherwise it returns 0
    * without looking at value at all, so a null value is never dereferenced on that path.
    */
   public static int toIntKey(Object value) {
      return Codec.gateFlag() >= 0 ? Codec.intValue(value) : 0;
   }

   /**
    * Fills every static text field for one language. The first set is chosen by
    * Graphics2.branchFlag() == 0 and wins whatever languageId holds. The English set runs only
    * when that flag is nonzero and languageId is exactly 1. For any other pair nothing is
    * assigned, so each field keeps its earlier value, or null if no earlier call filled it. Each
    * call builds fresh arrays, so an array reference kept from an earlier call still shows the old
    * language. A field assigned in only one branch would keep the previous language's text after a
    * switch, so both branches must assign the same fields.
    */
   public static void initLocalizedStrings() {
      // Vietnamese texts
      if (Graphics2.branchFlag() == 0) {
         gemCannotRoast = "Vi\u00ean ng\u1ecdc n\u00e0y kh\u00f4ng th\u1ec3 g\u1ecdt.";
         gemMaxLevel = "Vi\u00ean ng\u1ecdc \u0111\u00e3 \u0111\u1ea1t c\u1ea5p \u0111\u1ed9 t\u1ed1i \u0111a.";
         registerAccountPrompt = "\u0110\u0103ng k\u00fd m\u1ed9t t\u00e0i kho\u1ea3n s\u1ebd gi\u00fap nh\u00e2n v\u1eadt \u0111ang ch\u01a1i c\u1ee7a b\u1ea1n c\u00f2n m\u00e3i. B\u1ea1n c\u00f3 mu\u1ed1n \u0111\u0103ng k\u00fd kh\u00f4ng?";
         hiddenQuest = "Nhi\u1ec7m v\u1ee5 b\u00ed \u1ea9n";
         hiddenQuestAggressive = "- N\u00e2ng hi\u1ebfu chi\u1ebfn l\u00ean 1.";
         hiddenQuestCave = "- Ho\u00e0n th\u00e0nh hang \u0111\u1ed9ng 1 l\u1ea7n.";
         hiddenQuestBeast = "- Ho\u00e0n th\u00e0nh t\u00e0 th\u00fa 1 l\u1ea7n.";
         hiddenQuestUpgrade = "- Ho\u00e0n th\u00e0nh 1 l\u1ea7n n\u00e2ng c\u1ea5p.";
         hiddenQuestDaily = "- Ho\u00e0n th\u00e0nh 10 nhi\u1ec7m v\u1ee5 h\u00e0ng ng\u00e0y.";
         hiddenQuestBattlefield = "- L\u1ea5y 1000 \u0111i\u1ec3m chi\u1ebfn tr\u01b0\u1eddng.";
         hiddenQuestSevenBeasts = "- Ho\u00e0n th\u00e0nh 1 l\u1ea7n th\u1ea5t th\u00fa \u1ea3i.";
         hiddenQuestLuckyDraw = "- Ho\u00e0n th\u00e0nh 3 l\u1ea7n quay s\u1ed1.";
         // Six entries in both sets, all holding the same name.
         defaultNames = new String[]{"Kaito", "Kaito", "Kaito", "Kaito", "Kaito", "Kaito"};
         winRate = "T\u1ec9 l\u1ec7 th\u1eafng";
         joinedAmount = "B\u1ea1n \u0111\u00e3 tham gia: ";
         participantCount = "S\u1ed1 ng\u01b0\u1eddi tham gia: ";
         luckyDraw = "V\u00f2ng xoay may m\u1eafn";
         joinNow = "Tham gia";
         resumeText = "Ti\u1ebfp t\u1ee5c";
         unverifiedAccountWarning = "T\u00e0i kho\u1ea3n c\u1ee7a b\u1ea1n ch\u01b0a \u0111\u01b0\u1ee3c x\u00e1c th\u1ef1c. N\u1ebfu b\u1ea1n x\u00f3a tr\u00f2 ch\u01a1i, ho\u1eb7c \u0111\u0103ng nh\u1eadp t\u00e0i kho\u1ea3n kh\u00e1c, nh\u00e2n v\u1eadt \u0111ang ch\u01a1i c\u1ee7a b\u1ea1n s\u1ebd m\u1ea5t v\u0129nh vi\u1ec5n.";
         newPlay = "Ch\u01a1i m\u1edbi";
         continuePlay = "Ch\u01a1i ti\u1ebfp";
         changeAccount = "\u0110\u1ed5i t\u00e0i kho\u1ea3n";
         serverLabel = "M\u00e1y Ch\u1ee7: ";
         rank = "h\u1ea1ng";
         challenge = "Th\u00e1ch \u0110\u1ea5u";
         info = "Th\u00f4ng tin";
         // Fourteen tips in each language, kept in the same order.
         tips = new String[]{"B\u1ea1n c\u00f3 th\u1ec3 nh\u1ea5n gi\u1eef n\u00fat chuy\u1ec3n m\u1ee5c ti\u00eau \u0111\u1ec3 hi\u1ec3n th\u1ecb danh s\u00e1ch ng\u01b0\u1eddi ch\u01a1i kh\u00e1c trong map", "\u0110\u1ed1i v\u1edbi m\u00e1y c\u00f3 b\u00e0n ph\u00edm, b\u1ea1n c\u00f3 th\u1ec3 g\u00e1n ph\u00edm t\u1eaft cho c\u00e1c ph\u00edm 7,8,9 ho\u1eb7c Q,W,E \u0111\u1ec3 s\u1eed d\u1ee5ng k\u1ef9 n\u0103ng", "C\u1eebu s\u00e1t s\u1ebd l\u00e0m t\u0103ng 2 \u0111i\u1ec3m hi\u1ebfu chi\u1ebfn. \u0110\u1ed3 s\u00e1t s\u1ebd l\u00e0m t\u0103ng 1 \u0111i\u1ec3m hi\u1ebfu chi\u1ebfn", "\u0110\u1ed1i v\u1edbi Ki\u1ebfm, Kunai, \u0110ao: N\u00ean t\u0103ng S\u1ee9c M\u1ea1nh, Th\u1ec3 L\u1ef1c, Th\u00e2n ph\u00e1p", "\u0110\u1ed1i v\u1edbi Cung, Phi Ti\u00eau, Qu\u1ea1t: N\u00ean t\u0103ng Chakra, Th\u1ec3 L\u1ef1c, Th\u00e2n ph\u00e1p", "L\u1eadp t\u1ed5 \u0111\u1ed9i \u0111i luy\u1ec7n c\u00f9ng nhau b\u1ea1n s\u1ebd nh\u1eadn \u0111\u01b0\u1ee3c nhi\u1ec1u kinh nghi\u1ec7m h\u01a1n v\u00e0 l\u00e0m nhi\u1ec7m v\u1ee5 nhanh h\u01a1n", "\u0110\u1ec3 gi\u1ea3m hi\u1ebfu chi\u1ebfn, b\u1ea1n ph\u1ea3i b\u1ecb ng\u01b0\u1eddi kh\u00e1c \u0111\u00e1nh tr\u1ecdng th\u01b0\u01a1ng. V\u00e0o \u0111\u1ea5u tr\u01b0\u1eddng \u0111\u1ec3 thi \u0111\u1ea5u \u0111\u1ec3 gi\u1ea3m", "Khi t\u00e1ch \u0111\u00e1 kh\u1ecfi trang b\u1ecb, b\u1ea1n s\u1ebd thu l\u1ea1i m\u1ed9t n\u1eeda s\u1ed1 \u0111\u00e1 \u00e9p v\u00e0o l\u00fac \u0111\u1ea7u", "B\u1ea1n c\u00f3 th\u1ec3 \u0111\u1ed5i Xu t\u1eeb Y\u00ean, v\u1edbi \u0111i\u1ec1u ki\u1ec7n c\u00f3 \u0111\u1ee7 \u0111i\u1ec3m ho\u1ea1t \u0111\u1ed9ng", "B\u1ea1n s\u1ebd c\u00f3 ph\u1ea7n th\u01b0\u1edfng n\u1ebfu \u0111\u1ea1t th\u00e0nh t\u00edch cao nh\u1ea5t trong \u0111\u1ea5u tr\u01b0\u1eddng m\u1ed7i ng\u00e0y", "\u0110\u1ec3 v\u00e0o khu v\u1ef1c \u0111\u1ea5u tr\u01b0\u1eddng, h\u00e3y t\u00ecm Rikudou \u0111\u1ee9ng \u1edf m\u1ed7i tr\u01b0\u1eddng", "B\u1ea1n c\u00f3 th\u1ec3 t\u0103ng t\u1ec9 l\u1ec7 th\u00e0nh c\u00f4ng khi n\u00e2ng c\u1ea5p \u0111\u1ed3 b\u1eb1ng c\u00e1ch ch\u1ecdn ph\u01b0\u01a1ng ph\u00e1p C\u1ea9n Th\u1eadn, nh\u01b0ng s\u1ebd t\u1ed1n L\u01b0\u1ee3ng", "B\u1ea1n \u0111\u01b0\u1ee3c t\u1eb7ng 10 l\u01b0\u1ee3ng khi \u0111\u1ea1t c\u1ea5p \u0111\u1ed9 20 t\u1ea1i NPC Okanechan", "Ti\u1ec1n L\u01b0\u1ee3ng \u0111\u01b0\u1ee3c chia s\u1ebb cho 3 nh\u00e2n v\u1eadt trong 1 t\u00e0i kho\u1ea3n"};
         rules = "Quy \u0111\u1ecbnh";
         creditName = "HANA MOMO";
         waitText = "Ch\u1edd";
         menu = "Menu";
         need = "C\u1ea7n";
         moveTo = "Di chuy\u1ec3n t\u1edbi";
         language = "Ng\u00f4n ng\u1eef";
         clearCache = "X\u00f3a b\u1ed9 nh\u1edb t\u1ea1m";
         // The same in both branches, with each name written in its own language, so the list
         // reads alike whichever set is loaded. Index 1 is English, the value languageId needs for
         // the English set.
         languageNames = new String[]{"Ti\u1ebfng vi\u1ec7t", "English"};
         changeLanguagePrompt = "B\u1ea1n c\u00f3 mu\u1ed1n tho\u00e1t game \u0111\u1ec3 ch\u1ecdn l\u1ea1i ng\u00f4n ng\u1eef kh\u00f4ng ?";
         close = "\u0110\u00f3ng";
         hide = "\u1ea8n";
         autoFight = "T\u1ef1 \u0111\u00e1nh";
         standStill = "\u0110\u1ee9ng y\u00ean";
         by = "do";
         lock = "Kh\u00f3a";
         unlock = "M\u1edf kh\u00f3a";
         serialNumber = "S\u1ed1 seri";
         cardCode = "M\u00e3 th\u1ebb";
         on = "B\u1eadt";
         off = "T\u1eaft";
         openLink = "M\u1edf link";
         charge = "N\u1ea1p";
         activate = "K\u00edch ho\u1ea1t";
         config = "C\u1ea5u h\u00ecnh";
         delete = "X\u00f3a";
         view = "Xem";
         continueText = "Ti\u1ebfp t\u1ee5c";
         newWord = "m\u1edbi";
         chestCode = "M\u00e3 r\u01b0\u01a1ng";
         scratchCard = "Th\u1ebb c\u00e0o";
         next = "Ti\u1ebfp";
         use = "S\u1eed d\u1ee5ng";
         sort = "S\u1eafp x\u1ebfp";
         dropItem = "B\u1ecf ra \u0111\u1ea5t";
         split = "T\u00e1ch";
         splitResult = "Trang b\u1ecb \u0111\u00e3 \u0111\u01b0\u1ee3c t\u00e1ch, b\u1ea1n nh\u1eadn \u0111\u01b0\u1ee3c ";
         yes = "C\u00f3";
         takeOut = "L\u1ea5y ra";
         putOut = "B\u1ecf ra";
         withdrawCoins = "R\u00fat xu";
         storeCoins = "C\u1ea5t xu";
         transferCoins = "Chuy\u1ec3n xu";
         storeItem = "C\u1ea5t v\u00e0o";
         sell = "B\u00e1n";
         sellMany = "B\u00e1n nhi\u1ec1u";
         sellAll = "B\u00e1n h\u1ebft";
         price = "Gi\u00e1";
         buy = "Mua";
         buyMany = "Mua nhi\u1ec1u";
         no = "Kh\u00f4ng";
         exit = "Tho\u00e1t";
         chat = "Chat";
         ok = "OK";
         account = "T\u00e0i kho\u1ea3n";
         password = "M\u1eadt kh\u1ea9u";
         reenter = "Nh\u1eadp l\u1ea1i";
         accountShort = "TK";
         passwordShort = "MK";
         again = "l\u1ea1i";
         restartGame = "Xin kh\u1edfi \u0111\u1ed9ng l\u1ea1i game.";
         reenterPassword = "Nh\u1eadp l\u1ea1i m\u1eadt kh\u1ea9u";
         remember = "Nh\u1edb";
         discard = "B\u1ecf";
         register = "\u0110\u0103ng k\u00fd";
         forgotPassword = "Qu\u00ean m\u1eadt kh\u1ea9u";
         highGraphics = "T\u0103ng \u0111\u1ed3 h\u1ecda (cho m\u00e1y m\u1ea1nh)";
         lowGraphics = "Gi\u1ea3m \u0111\u1ed3 h\u1ecda (cho m\u00e1y y\u1ebfu)";
         accountNameMissing = "B\u1ea1n ch\u01b0a nh\u1eadp t\u00ean t\u00e0i kho\u1ea3n";
         accountSpecialChars = "T\u00e0i kho\u1ea3n kh\u00f4ng \u0111\u01b0\u1ee3c c\u00f3 k\u00fd t\u1ef1 \u0111\u1eb7t bi\u1ec7t.";
         passwordMissing = "B\u1ea1n ch\u01b0a nh\u1eadp m\u1eadt kh\u1ea9u l\u1ea7n m\u1ed9t.";
         passwordConfirmMissing = "B\u1ea1n ch\u01b0a nh\u1eadp m\u1eadt kh\u1ea9u l\u1ea7n hai.";
         accountNameTooShort = "T\u00ean t\u00e0i kho\u1ea3n ph\u1ea3i nhi\u1ec1u h\u01a1n 5 k\u00fd t\u1ef1";
         passwordIncorrect = "M\u1eadt kh\u1ea9u kh\u00f4ng ch\u00ednh x\u00e1c.";
         // The two lines form one sentence split across lines, so the first has no closing
         // punctuation.
         registerRuleLines = new String[]{"\u0110\u1ec3 x\u00e1c th\u1ef1c v\u1edbi t\u00ean", "b\u1ea1n ph\u1ea3i \u0111\u1ed3ng \u00fd v\u1edbi quy \u0111\u1ecbnh c\u1ee7a tr\u00f2 ch\u01a1i."};
         networkOperatorPrompt = "B\u1ea1n \u0111ang s\u1eed d\u1ee5ng m\u1ea1ng g\u00ec? (B\u1ea1n c\u00f3 th\u1ec3 ch\u1ecdn l\u1ea1i t\u1eeb Menu)";
         phoneRegisteredPrompt = "C\u00f3 ph\u1ea3i b\u1ea1n d\u00f9ng s\u1ed1 \u0111i\u1ec7n tho\u1ea1i \u0111\u0103ng k\u00fd kh\u00f4ng ?";
         privateMessage = "tin nh\u1eafn ri\u00eang";
         // Three titles in the same order in both sets: clan and group combined, clan only, then
         // group only.
         groupMessageTitles = new String[]{"Tin nh\u1eafn gia t\u1ed9c, nh\u00f3m", "Tin nh\u1eafn gia t\u1ed9c", "Tin nh\u1eafn nh\u00f3m"};
         escort = "h\u1ed9 t\u1ed1ng";
         plus = "C\u1ed9ng";
         plusMany = "C\u1ed9ng nhi\u1ec1u";
         potentialPointLower = "\u0111i\u1ec3m ti\u1ec1m n\u0103ng";
         skillPointLower = "\u0111i\u1ec3m k\u1ef9 n\u0103ng";
         accept = "\u0110\u1ed3ng \u00fd";
         cancel = "H\u1ee7y";
         list = "Danh s\u00e1ch";
         time = "Th\u1eddi gian";
         achievement = "Th\u00e0nh t\u00edch";
         maximum = "T\u1ed1i \u0111a";
         accumulated = "T\u00edch l\u0169y";
         connecting = "\u0110ang k\u1ebft n\u1ed1i";
         registering = "\u0110ang \u0111\u0103ng k\u00fd";
         loggingIn = "\u0110ang \u0111\u0103ng nh\u1eadp";
         notFinished = "Ch\u01b0a ho\u00e0n th\u00e0nh";
         finishTime = "Th\u1eddi gian ho\u00e0n th\u00e0nh";
         teamwork = "Tinh th\u1ea7n \u0111\u1ed3ng \u0111\u1ed9i";
         select = "Ch\u1ecdn";
         deselect = "B\u1ecf ch\u1ecdn";
         selectItemToView = "Ch\u1ecdn v\u1eadt ph\u1ea9m \u0111\u1ec3 xem th\u00f4ng tin.";
         assign = "G\u00e1n";
         result = "K\u1ebft qu\u1ea3";
         review = "\u0110\u00e1nh gi\u00e1";
         levelTitle = "C\u1ea5p";
         levelLower = "c\u1ea5p";
         exitPrompt = "B\u1ea1n c\u00f3 mu\u1ed1n tho\u00e1t kh\u00f4ng?";
         renameCharacter = "Nh\u00e2n v\u1eadt c\u1ea7n \u0111\u1ed5i t\u00ean";
         serverMaintenance = "M\u00e1y ch\u1ee7 n\u00e0y \u0111ang b\u1ea3o tr\u00ec ho\u1eb7c qu\u00e1 t\u1ea3i. Vui l\u00f2ng th\u1eed l\u1ea1i sau ho\u1eb7c ch\u1ecdn m\u00e1y ch\u1ee7 kh\u00e1c.";
         create = "T\u1ea1o m\u1edbi";
         characterName = "T\u00ean nh\u00e2n v\u1eadt";
         friendNamePrompt = "T\u00ean nh\u00e2n v\u1eadt mu\u1ed1n k\u1ebft b\u1ea1n";
         becameFriends = "\u0111\u00e3 tr\u1edf th\u00e0nh h\u1ea3o h\u1eefu.";
         loading = "\u0110ang t\u1ea3i... ";
         closeButton = "\u0110\u00f3ng";
         getReward = "Nh\u1eadn th\u01b0\u1edfng";
         caveChest = "r\u01b0\u01a1ng hang \u0111\u1ed9ng";
         inventoryExpanded = "H\u00e0nh trang \u0111\u00e3 \u0111\u01b0\u1ee3c m\u1edf r\u1ed9ng";
         escortTooFar = "Kho\u1ea3ng c\u00e1ch h\u1ed9 t\u1ed1ng qu\u00e1 xa, nhi\u1ec7m v\u1ee5 \u0111\u00e3 th\u1ea5t b\u1ea1i";
         escortWounded = "Ng\u01b0\u1eddi \u0111\u01b0\u1ee3c h\u1ed9 t\u1ed1ng \u0111\u00e3 tr\u1ecdng th\u01b0\u01a1ng, nhi\u1ec7m v\u1ee5 \u0111\u00e3 th\u1ea5t b\u1ea1i";
         forever = "v\u0129nh vi\u1ec5n";
         notUpgraded = "Ch\u01b0a n\u00e2ng c\u1ea5p";
         cannotUpgrade = "Kh\u00f4ng th\u1ec3 n\u00e2ng c\u1ea5p";
         useSpecialItemToUpgrade = "D\u00f9ng v\u1eadt ph\u1ea9m \u0111\u1eb7c bi\u1ec7t \u0111\u1ec3 n\u00e2ng c\u1ea5p";
         train = "Luy\u1ec7n";
         stoneTrainSuccess = "Luy\u1ec7n \u0111\u00e1 th\u00e0nh c\u00f4ng, b\u1ea1n nh\u1eadn \u0111\u01b0\u1ee3c";
         // Lines 0 and 1 form one sentence split across lines, and line 2 stands alone.
         convertRuleLines = new String[]{"Ch\u1ec9 \u0111\u01b0\u1ee3c chuy\u1ec3n h\u00f3a trang b\u1ecb c\u00f9ng", "lo\u1ea1i v\u00e0 c\u00f9ng c\u1ea5p tr\u1edf l\u00ean.", "S\u1ebd kh\u00f3a trang b\u1ecb sau khi chuy\u1ec3n h\u00f3a."};
         failureYouGet = "th\u1ea5t b\u1ea1i, b\u1ea1n nh\u1eadn \u0111\u01b0\u1ee3c";
         messageSent = "\u0110\u00e3 g\u1eedi tin nh\u1eafn, xin ch\u1edd tin nh\u1eafn x\u00e1c nh\u1eadn.";
         messageSendFailed = "Kh\u00f4ng th\u1ec3 g\u1edfi tin nh\u1eafn. Xin ki\u1ec3m tra ti\u1ec1n v\u00e0 th\u1eed kh\u1edfi \u0111\u1ed9ng l\u1ea1i game.";
         sendingCoins = "Xu \u0111ang g\u1eedi";
         start = "B\u1eaft \u0111\u1ea7u";
         chooseTwoStones = "Ch\u1ecdn 2 vi\u00ean \u0111\u00e1 tr\u1edf l\u00ean";
         chooseEquipmentToSplit = "Ch\u1ecdn Trang B\u1ecb c\u1ea7n t\u00e1ch \u0110\u00e1";
         chooseTradeItems = "Ch\u1ecdn V\u1eadt Ph\u1ea9m v\u00e0 Xu trao \u0111\u1ed5i";
         goToInventoryToChoose = "Sang H\u00e0nh Trang \u0111\u1ec3 ch\u1ecdn";
         exchange = "\u0110\u1ed5i";
         cell = "\u00f4";
         cellNumber = "\u00f4 th\u1ee9";
         // Three names each. Indexes 0 to 2 pair Q with 7, W with 8 and E with 9 in keyNames789.
         keyNamesQwe = new String[]{"Ph\u00edm Q", "Ph\u00edm W", "Ph\u00edm E"};
         keyNames789 = new String[]{"Ph\u00edm 7", "Ph\u00edm 8", "Ph\u00edm 9"};
         String[] maleHairStyles = new String[]{"\u0111eo b\u0103ng", "b\u00f3 x\u00f9", "samurai", "nh\u00edm"};
         // Row order follows genders, female first. Row 1 is built from maleHairStyles, and
         // genders[1] is the male label. Each row holds four styles.
         hairStyles = new String[][]{{"ng\u1eafn", "c\u00e0i tr\u00e2m", "b\u00fai", "x\u00f9"}, maleHairStyles};
         characterTabs = new String[]{"H\u00e0nh trang", "K\u1ef9 n\u0103ng", "Ti\u1ec1m n\u0103ng", "Th\u00f4ng tin", "Trang b\u1ecb", "Th\u00fa C\u01b0\u1ee1i"};
         costumeShopTabs = new String[]{"Ti\u1ec7m Y Ph\u1ee5c", "H\u00e0nh trang"};
         capShopTabs = new String[]{"N\u00f3n", "H\u00e0nh trang"};
         clothShopTabs = new String[]{"\u00c1o", "H\u00e0nh trang"};
         glovesShopTabs = new String[]{"G\u0103ng tay", "H\u00e0nh trang"};
         pantsShopTabs = new String[]{"Qu\u1ea7n", "H\u00e0nh trang"};
         shoesShopTabs = new String[]{"Gi\u00e0y", "H\u00e0nh trang"};
         necklaceShopTabs = new String[]{"D\u00e2y chuy\u1ec1n", "H\u00e0nh trang"};
         ringShopTabs = new String[]{"Nh\u1eabn", "H\u00e0nh trang"};
         pendantShopTabs = new String[]{"Ng\u1ecdc b\u1ed9i", "H\u00e0nh trang"};
         charmShopTabs = new String[]{"B\u00f9a", "H\u00e0nh trang"};
         weaponShopTabs = new String[]{"Binh kh\u00ed", "H\u00e0nh trang"};
         medicineShopTabs = new String[]{"D\u01b0\u1ee3c ph\u1ea9m", "H\u00e0nh trang"};
         medicineShopAltTabs = new String[]{"D\u01b0\u1ee3c ph\u1ea9m", "H\u00e0nh trang"};
         foodShopTabs = new String[]{"Th\u1ee9c \u0103n", "H\u00e0nh trang"};
         foodShopAltTabs = new String[]{"Th\u1ee9c \u0103n", "H\u00e0nh trang"};
         upgradeTabs = new String[]{"N\u00e2ng c\u1ea5p", "H\u00e0nh trang"};
         stallTabs = new String[]{"Gian h\u00e0ng", "H\u00e0nh trang"};
         convertTabs = new String[]{"Chuy\u1ec3n h\u00f3a", "H\u00e0nh trang"};
         stoneTrainTabs = new String[]{"Luy\u1ec7n \u0111\u00e1", "H\u00e0nh trang"};
         chestTabs = new String[]{"R\u01b0\u01a1ng \u0111\u1ed3", "H\u00e0nh trang"};
         // Four store tabs in the same order in both sets. The last is the clan store.
         storeTabs = new String[]{"C\u1eeda h\u00e0ng", "Qu\u1ea7y s\u00e1ch", "Th\u1eddi trang", "Gia T\u1ed9c"};
         treasureTabs = new String[]{"B\u1ea3o v\u1eadt"};
         stoneSplitTabs = new String[]{"T\u00e1ch \u0110\u00e1", "H\u00e0nh trang"};
         tradeTabs = new String[]{"Giao d\u1ecbch", "H\u00e0nh trang"};
         essenceTrainTabs = new String[]{"Luy\u1ec7n th\u1ea1ch", "H\u00e0nh trang"};
         attributeTransferTabs = new String[]{"D\u1ecbch chuy\u1ec3n", "H\u00e0nh trang"};
         enhanceTabs = new String[]{"Tinh luy\u1ec7n", "H\u00e0nh trang"};
         socketTabs = new String[]{"Kh\u1ea3m ng\u1ecdc", "H\u00e0nh trang"};
         gemLevelTabs = new String[]{"Luy\u1ec7n ng\u1ecdc", "H\u00e0nh trang"};
         gemRoastTabs = new String[]{"G\u1ecdt ng\u1ecdc", "H\u00e0nh trang"};
         questItemTabs = new String[]{"Giao \u0111\u1ed3", "H\u00e0nh trang"};
         gemExtractTabs = new String[]{"Th\u00e1o ng\u1ecdc", "H\u00e0nh trang"};
         pickupTabs = new String[]{"Nh\u1eb7t \u0111\u1ed3", "H\u00e0nh trang"};
         deleteEntry = "X\u00f3a";
         addEntry = "Th\u00eam";
         gemRoastIntro = "Ta s\u1ebd l\u00e0m gi\u1ea3m \u0111i ch\u1ec9 s\u1ed1 b\u1ea5t l\u1ee3i tr\u00ean vi\u00ean ng\u1ecdc n\u00e0y.";
         gemExtractIntro = "Ta s\u1ebd gi\u00fap ng\u01b0\u01a1i th\u00e1o b\u1ecf ng\u1ecdc kh\u1ea3m tr\u00ean trang b\u1ecb.";
         // The stone count range of 2 to 24 is text only. needTwoStones repeats the lower bound.
         stoneTrainHints = new String[]{"- S\u1eed d\u1ee5ng Y\u00ean, n\u1ebfu kh\u00f4ng \u0111\u1ee7 d\u00f9ng Xu", "- Qua trang H\u00e0nh Trang \u0111\u1ec3 ch\u1ecdn \u0110\u00e1", "- S\u1ed1 l\u01b0\u1ee3ng \u0111\u00e1 t\u1eeb 2 \u0111\u1ebfn 24"};
         upgradeHints = new String[]{"- S\u1eed d\u1ee5ng Y\u00ean, n\u1ebfu kh\u00f4ng \u0111\u1ee7 d\u00f9ng Xu", "- N\u00e2ng c\u1ea5p c\u1ea9n th\u1eadn c\u1ea7n d\u00f9ng l\u01b0\u1ee3ng", "- Ch\u1ec9 ch\u1ecdn Trang B\u1ecb v\u00e0 \u0110\u00e1", "Trang b\u1ecb \u0111\u00e3 \u0111\u01b0\u1ee3c n\u00e2ng c\u1ea5p t\u1ed1i \u0111a"};
         socketHints = new String[]{"- S\u1eed d\u1ee5ng Y\u00ean, n\u1ebfu kh\u00f4ng \u0111\u1ee7 d\u00f9ng Xu", "- Ch\u1ec9 ch\u1ecdn Trang B\u1ecb v\u00e0 Ng\u1ecdc"};
         tradeLocked = "Kh\u00f3a G.D\u1ecbch";
         trainStoneToLevel = "- Luy\u1ec7n th\u00e0nh \u0110\u00e1 c\u1ea5p";
         // Keep the '#' marker when editing. needGold, needCoins and the price strings below carry
         // it in the same place in both language sets.
         needYen = "- C\u1ea7n: # y\u00ean";
         needGold = "- C\u1ea7n: # l\u01b0\u1ee3ng";
         needCoins = "- C\u1ea7n: # xu";
         successRate = "- X\u00e1c xu\u1ea5t th\u00e0nh c\u00f4ng";
         successPrefix = "(th\u00e0nh c\u00f4ng ";
         plusLabel = "C\u1ed9ng";
         locked = "\u0110\u00e3 kh\u00f3a";
         killTarget = "Ti\u00eau di\u1ec7t";
         catchBeast = "B\u1eaft t\u00e0 th\u00fa";
         killElite = "Ti\u00eau di\u1ec7t tinh anh";
         killChief = "Ti\u00eau di\u1ec7t th\u1ee7 l\u0129nh";
         escortChild = "H\u1ed9 t\u1ed1ng tr\u1ebb l\u1ea1c";
         notLocked = "Kh\u00f4ng kh\u00f3a";
         expiry = "H\u1ea1n s\u1eed d\u1ee5ng";
         sellPriceYen = "Gi\u00e1 b\u00e1n: # y\u00ean";
         buyPriceCoins = "Gi\u00e1 mua: # xu";
         buyPriceClanCoins = "Gi\u00e1 mua: # xu gia t\u1ed9c";
         buyPriceYen = "Gi\u00e1 mua: # y\u00ean";
         buyPriceGold = "Gi\u00e1 mua: # l\u01b0\u1ee3ng";
         goldLower = "l\u01b0\u1ee3ng";
         notYet = "Ch\u01b0a c\u00f3";
         // Keep the '#' marker. Both nextLevel and currentLevel carry one in each language set.
         nextLevel = "C\u1ea5p k\u1ebf: c\u1ea5p #";
         currentLevel = "C\u1ea5p hi\u1ec7n t\u1ea1i: c\u1ea5p #";
         maxLevel = "C\u1ea5p t\u1ed1i \u0111a";
         reachedMaxLevel = "\u0110\u00e3 \u0111\u1ea1t c\u1ea5p \u0111\u1ed9 t\u1ed1i \u0111a";
         requiredLevel = "Y\u00eau c\u1ea7u: tr\u00ecnh \u0111\u1ed9 c\u1ea5p";
         classLabel = "L\u1edbp: ";
         questTypes = new String[]{"Ch\u00ednh tuy\u1ebfn", "Ph\u1ee5 tuy\u1ebfn"};
         quest = "Nhi\u1ec7m v\u1ee5";
         takeQuestAt = "Nh\u1eadn NV \u1edf";
         whiteSide = "B\u1ea1ch gi\u1ea3";
         blackSide = "H\u1eafc gi\u1ea3";
         neutral = "Trung l\u1eadp";
         team = "Nh\u00f3m";
         findTeam = "T\u00ecm Nh\u00f3m";
         currentAggressivePoints = "\u0110i\u1ec3m hi\u1ebfu chi\u1ebfn c\u1ee7a b\u1ea1n hi\u1ec7n t\u1ea1i l\u00e0 ";
         friendTabs = new String[]{"B\u1ea1n b\u00e8", "Th\u00f9 \u0110\u1ecbch"};
         noFriends = "B\u1ea1n ch\u01b0a k\u1ebft b\u1ea1n v\u1edbi ai";
         waitingConfirmation = "ch\u1edd x\u00e1c nh\u1eadn";
         addedYouAsFriend = "\u0111\u00e3 th\u00eam b\u1ea1n v\u00e0o danh s\u00e1ch b\u1ea1n b\u00e8";
         youHaveAdded = "B\u1ea1n \u0111\u00e3 th\u00eam";
         toTheList = "v\u00e0o danh s\u00e1ch";
         youAnd = "B\u1ea1n v\u00e0";
         menuItems = new String[]{"C\u1eeda h\u00e0ng", "B\u1ea3n th\u00e2n", "B\u1ea3n \u0111\u1ed3", "T\u1ed5ng h\u1ee3p", "Tho\u00e1t", "Trang s\u1ee9c", "T\u00ednh n\u0103ng", "D\u01b0\u1ee3c kh\u00f3a", "D\u01b0\u1ee3c ph\u1ea9m", "T\u1ea1p h\u00f3a kh\u00f3a", "T\u1ea1p h\u00f3a", "C\u01b0\u1eddng h\u00f3a", "Luy\u1ec7n h\u00f3a", "Luy\u1ec7n h\u00f3a kh\u00f3a", "Th\u1ee7 kh\u1ed1", "T\u00e1ch trang b\u1ecb", "Khu v\u1ef1c", "Giao d\u1ecbch", "Tin nh\u1eafn", "Ch\u1ecdn Nh\u00e2n v\u1eadt"};
         // Index 0 is the passive kind, and indexes 1 to 4 all read as active use. Both sets have
         // five entries.
         skillTypes = new String[]{"H\u1ed7 tr\u1ee3 b\u1ecb \u0111\u1ed9ng", "Ch\u1ee7 \u0111\u1ed9ng s\u1eed d\u1ee5ng", "Ch\u1ee7 \u0111\u1ed9ng s\u1eed d\u1ee5ng", "Ch\u1ee7 \u0111\u1ed9ng s\u1eed d\u1ee5ng", "Ch\u1ee7 \u0111\u1ed9ng s\u1eed d\u1ee5ng"};
         // Twenty labels per language, with index 4 empty in both. The empty slot keeps every
         // later label at its index, so removing it would shift HP and everything after it down by
         // one.
         statLabels = new String[]{"Nh\u00e2n v\u1eadt: ", "Hi\u1ebfu chi\u1ebfn: ", "Tr\u00ecnh \u0111\u1ed9: ", "L\u1edbp: ", "", "HP: ", "MP: ", "T\u1ed1c \u0111\u1ed9: ", "T\u1ea5n c\u00f4ng: ", "H\u1ecfa ch\u1ed1ng: ", "B\u0103ng ch\u1ed1ng: ", "Phong ch\u1ed1ng: ", "Gi\u1ea3m s\u00e1t th\u01b0\u01a1ng: ", "\u0110\u1ed9 ch\u00ednh x\u00e1c: ", "Kh\u1ea3 n\u0103ng n\u00e9 \u0111\u00f2n: ", "Ch\u00ed m\u1ea1ng: ", "Ph\u1ea3n \u0111\u00f2n c\u1eadn chi\u1ebfn: ", "C\u01b0\u1eddng kh\u1eafc: ", "H\u1ea1 kh\u1eafc: ", "\u0110i\u1ec3m ho\u1ea1t \u0111\u1ed9ng: "};
         // Carries its own leading space, unlike times.
         timesSuffix = " l\u1ea7n";
         ninjaRanks = new String[]{"H\u1ecdc Gi\u1ea3", "H\u1ea1 nh\u1eabn", "Trung Nh\u1eabn", "Th\u01b0\u1ee3ng Nh\u1eabn", "Nh\u1eabn Gi\u1ea3"};
         // Twenty labels in each set, in the same order, so an index names the same counter in
         // either language.
         activityLabels = new String[]{"\u0110i\u1ec3m ho\u1ea1t \u0111\u1ed9ng: ", "Danh v\u1ecdng v\u0169 kh\u00ed: ", "Danh v\u1ecdng d\u00e2y chuy\u1ec1n: ", "Danh v\u1ecdng nh\u1eabn: ", "Danh v\u1ecdng ng\u1ecdc b\u1ed9i: ", "Danh v\u1ecdng b\u00f9a: ", "Danh v\u1ecdng n\u00f3n: ", "Danh v\u1ecdng \u00e1o: ", "Danh v\u1ecdng g\u0103ng tay: ", "Danh v\u1ecdng qu\u1ea7n: ", "Danh v\u1ecdng gi\u00e0y: ", "Ho\u00e0n th\u00e0nh NV m\u1ed7i ng\u00e0y: ", "Truy b\u1eaft T\u00e0 Th\u00fa c\u00f2n: ", "H\u1ecdc s\u00e1ch ti\u1ec1m n\u0103ng s\u01a1: ", "H\u1ecdc s\u00e1ch k\u1ef9 n\u0103ng s\u01a1: ", "Gia t\u1ed9c: ", "V\u00e0o hang \u0111\u1ed9ng c\u00f2n: ", "\u0110i\u1ec3m tinh t\u00fa: ", "S\u1ed1 l\u1ea7n \u0103n b\u00e1nh phong l\u00f4i: ", "S\u1ed1 l\u1ea7n \u0103n b\u00e1nh b\u0103ng h\u1ecfa: "};
         appearanceLabels = new String[]{"T\u00ean: ", "Gi\u1edbi t\u00ednh: ", "T\u00f3c: "};
         // Female at index 0 and male at index 1, the same order as genderLabels and the rows of
         // hairStyles.
         genders = new String[]{"N\u1eef", "Nam"};
         // Four entries. potentialHints and rangedPotentialHints hold one line per index of this
         // array, in the same order.
         potentialNames = new String[]{"S\u1ee9c m\u1ea1nh", "Th\u00e2n ph\u00e1p", "Th\u1ec3 l\u1ef1c", "Chakra"};
         noKillers = "Ch\u01b0a c\u00f3 ai c\u1eebu s\u00e1t b\u1ea1n";
         // youWon, youLost and duelOver each carry one '#' marker in both language sets.
         youWon = "B\u1ea1n \u0111\u00e3 th\u1eafng #.";
         youLost = "B\u1ea1n \u0111\u00e3 thua #.";
         duelOver = "Cu\u1ed9c so t\u00e0i gi\u1eefa b\u1ea1n v\u00e0 # \u0111\u00e3 k\u1ebft th\u00fac";
         // Index 0 is empty in both languages. Indexes 1 to 3 are elite, chief and beast in both
         // sets.
         monsterTypes = new String[]{"", "Tinh Anh", "Th\u1ee7 L\u0129nh", "T\u00e0 Th\u00fa"};
         // Starts with a space in both sets, as promotedToLeader does.
         startedKillingYou = " b\u1eaft \u0111\u1ea7u c\u1eebu s\u00e1t b\u1ea1n";
         potentialPoint = "\u0110i\u1ec3m ti\u1ec1m n\u0103ng";
         skillPoint = "\u0110i\u1ec3m k\u1ef9 n\u0103ng";
         notEnoughMp = "Kh\u00f4ng \u0111\u1ee7 MP \u0111\u1ec3 s\u1eed d\u1ee5ng";
         onlyUnlockedItems = "Ch\u1ec9 \u0111\u01b0\u1ee3c v\u1eadt ph\u1ea9m kh\u00f4ng kh\u00f3a";
         onlyUnlockedPermanentItems = "Ch\u1ec9 \u0111\u01b0\u1ee3c ch\u1ecdn v\u1eadt ph\u1ea9m kh\u00f4ng kh\u00f3a v\u00e0 kh\u00f4ng c\u00f3 h\u1ea1n s\u1eed d\u1ee5ng";
         onlyStonesToTrain = "Ch\u1ec9 \u0111\u01b0\u1ee3c ch\u1ecdn \u0110\u00e1 \u0111\u1ec3 luy\u1ec7n c\u1ea5p";
         onlyUpgradeMaterials = "Ch\u1ec9 \u0111\u01b0\u1ee3c ch\u1ecdn \u0110\u00e1, Trang b\u1ecb, v\u00e0 B\u1ea3o hi\u1ec3m \u0111\u1ec3 n\u00e2ng c\u1ea5p";
         onlyConvertMaterials = "Ch\u1ec9 \u0111\u01b0\u1ee3c ch\u1ecdn Trang b\u1ecb v\u00e0 v\u1eadt ph\u1ea9m Ho\u00e1n chuy\u1ec3n.";
         equipmentCannotUpgrade = "Trang b\u1ecb kh\u00f4ng th\u1ec3 n\u00e2ng c\u1ea5p";
         equipmentMaxUpgrade = "Trang b\u1ecb \u0111\u00e3 n\u00e2ng c\u1ea5p t\u1ed1i \u0111a";
         onlyUpgradedToSplit = "Ch\u1ec9 \u0111\u01b0\u1ee3c ch\u1ecdn trang b\u1ecb \u0111\u00e3 n\u00e2ng c\u1ea5p m\u1edbi c\u00f3 th\u1ec3 t\u00e1ch \u0111\u01b0\u1ee3c";
         tradeItemsFull = "V\u1eadt ph\u1ea9m giao d\u1ecbch \u0111\u00e3 \u0111\u1ea7y";
         amountFull = "S\u1ed1 l\u01b0\u1ee3ng \u0111\u00e3 \u0111\u1ea7y";
         notEnoughPoints = "B\u1ea1n kh\u00f4ng \u0111\u1ee7 \u0111i\u1ec3m c\u1ed9ng";
         pointsMissing = "B\u1ea1n ch\u01b0a nh\u1eadp \u0111i\u1ec3m c\u1ed9ng";
         cardTypeMissing = "B\u1ea1n ch\u01b0a nh\u1eadp th\u00f4ng tin lo\u1ea1i th\u1ebb";
         cardValueMissing = "B\u1ea1n ch\u01b0a nh\u1eadp th\u00f4ng tin m\u1ec7nh gi\u00e1.";
         serialMissing = "B\u1ea1n ch\u01b0a nh\u1eadp th\u00f4ng tin s\u1ed1 seri";
         chargeTimeMissing = "B\u1ea1n ch\u01b0a nh\u1eadp th\u00f4ng tin kho\u1ea3ng th\u1eddi gian n\u1ea1p.";
         nameToAddMissing = "B\u1ea1n ch\u01b0a nh\u1eadp v\u00e0o t\u00ean c\u1ea7n th\u00eam";
         enterPoints = "Nh\u1eadp \u0111i\u1ec3m";
         enterCoins = "Nh\u1eadp Xu";
         enterQuantity = "Nh\u1eadp s\u1ed1 l\u01b0\u1ee3ng";
         accountName = "T\u00ean t\u00e0i kho\u1ea3n";
         coin = "Xu";
         yen = "Y\u00ean";
         gold = "L\u01b0\u1ee3ng";
         putInInventory = "C\u1ea5t v\u00e0o h\u00e0nh trang";
         dismissPrompt = "B\u1ea1n c\u00f3 th\u1eadt s\u1ef1 mu\u1ed1n b\u00e3i nhi\u1ec7m ch\u1ee9c v\u1ee5 c\u1ee7a ng\u01b0\u1eddi n\u00e0y kh\u00f4ng?";
         expelPrompt = "Tr\u1ee5c xu\u1ea5t th\u00e0nh vi\u00ean s\u1ebd b\u1ecb gi\u1ea3m ng\u00e2n s\u00e1ch gia t\u1ed9c (xem chi ti\u1ebft t\u1ea1i Npc Kanata). B\u1ea1n c\u00f3 th\u1eadt s\u1ef1 mu\u1ed1n tr\u1ee5c xu\u1ea5t ng\u01b0\u1eddi n\u00e0y kh\u00f4ng?";
         leaveClanPrompt = "T\u1ef1 r\u1eddi kh\u1ecfi gia t\u1ed9c s\u1ebd b\u1ecb gi\u1ea3m xu trong h\u00e0nh trang (xem chi ti\u1ebft t\u1ea1i Npc Kanata). B\u1ea1n c\u00f3 mu\u1ed1n r\u1eddi kh\u1ecfi kh\u00f4ng?";
         useLocksItemPrompt = "Sau khi s\u1eed d\u1ee5ng v\u1eadt ph\u1ea9m s\u1ebd b\u1ecb kh\u00f3a. B\u1ea1n c\u00f3 mu\u1ed1n s\u1eed d\u1ee5ng kh\u00f4ng?";
         sellPrompt = "Sau khi b\u00e1n v\u1eadt ph\u1ea9m s\u1ebd kh\u00f4ng th\u1ec3 ph\u1ee5c h\u1ed3i. B\u1ea1n c\u00f3 mu\u1ed1n b\u00e1n v\u1eadt ph\u1ea9m n\u00e0y kh\u00f4ng?";
         String[] capWords = new String[]{"n\u00f3n"};
         String[] clothWords = new String[]{"\u00e1o"};
         String[] necklaceWords = new String[]{"v\u00f2ng", "c\u1ed5"};
         String[] glovesWords = new String[]{"g\u0103ng", "tay"};
         String[] pantsWords = new String[]{"qu\u1ea7n"};
         String[] shoesWords = new String[]{"gi\u00e0y"};
         String[] emptyWords = new String[]{"ch\u01b0a", "m\u1edf"};
         String[] bookWords = new String[]{"b\u00ed", "k\u00edp"};
         String[] armorWords = new String[]{"\u00e1o", "gi\u00e1p"};
         String[] reinsWords = new String[]{"c\u01b0\u01a1ng", ""};
         String[] jewelryWords = new String[]{"trang", "s\u1ee9c"};
         String[] engineWords = new String[]{"\u0111\u1ed9ng", "c\u01a1"};
         String[] controlUnitWords = new String[]{"b\u1ed9", "\u0111k"};
         // Both languages give 24 rows in the same order, so a row index means the same item type
         // in either set. Each row has one or two parts, and some rows carry an empty second part.
         // Keep rows in step across both branches when adding one.
         itemTypeNames = new String[][]{capWords, {"v\u0169", "kh\u00ed"}, clothWords, necklaceWords, glovesWords, {"nh\u1eabn"}, pantsWords, {"b\u1ed9i"}, shoesWords, {"b\u00f9a"}, {"th\u00fa", "nu\u00f4i"}, {"m\u1eb7t", "n\u1ea1"}, {"ninja", "yoroi"}, {"gia", "t\u1ed9c"}, emptyWords, bookWords, armorWords, {"y\u00ean", ""}, reinsWords, jewelryWords, engineWords, {"\u0111\u1ecbnh", "v\u1ecb"}, controlUnitWords, {"b\u00ecnh", "nitro"}};
         // Index 0 is the not-enrolled text, and indexes 1 to 3 name the schools in an order
         // different from placeNames. The English set keeps this same order.
         schoolLabels = new String[]{"Ch\u01b0a v\u00e0o tr\u01b0\u1eddng", "Tr\u01b0\u1eddng: Hirosaki", "Tr\u01b0\u1eddng: Ookaza", "Tr\u01b0\u1eddng: Haruna"};
         // Seven entries. Indexes 0 and 4 to 6 are empty, and 1 to 3 are fire, water and wind in
         // the same order as elementNames, so the two arrays agree on indexes 0 to 3.
         elementLabels = new String[]{"", "Thu\u1ed9c t\u00ednh: H\u1ecfa", "Thu\u1ed9c t\u00ednh: Th\u1ee7y", "Thu\u1ed9c t\u00ednh: Phong", "", "", ""};
         youReceived = "B\u1ea1n nh\u1eadn \u0111\u01b0\u1ee3c";
         goldAmountMissing = "B\u1ea1n ch\u01b0a nh\u1eadp v\u00e0o s\u1ed1 l\u01b0\u01a1ng";
         cannotSellUpgraded = "Kh\u00f4ng th\u1ec3 b\u00e1n trang b\u1ecb \u0111\u00e3 n\u00e2ng c\u1ea5p";
         notEnoughCoinsToTransfer = "B\u1ea1n kh\u00f4ng \u0111\u1ee7 xu \u0111\u1ec3 chuy\u1ec3n.";
         notEnoughCoinsToStore = "B\u1ea1n kh\u00f4ng \u0111\u1ee7 xu \u0111\u1ec3 c\u1ea5t";
         notEnoughCoinsToWithdraw = "B\u1ea1n kh\u00f4ng \u0111\u1ee7 xu \u0111\u1ec3 r\u00fat";
         notEnoughToSell = "B\u1ea1n kh\u00f4ng \u0111\u1ee7 s\u1ed1 l\u01b0\u1ee3ng \u0111\u1ec3 b\u00e1n";
         upgradeResults = new String[]{"Th\u00e0nh c\u00f4ng, trang b\u1ecb \u0111\u01b0\u1ee3c l\u00ean c\u1ea5p ", "Th\u1ea5t b\u1ea1i, trang b\u1ecb tr\u1edf v\u1ec1 c\u1ea5p ", "Trang b\u1ecb \u0111\u01b0\u1ee3c n\u00e2ng c\u1ea5p t\u1ed1i \u0111a", "Trang b\u1ecb c\u1ea5p"};
         socketResults = new String[]{"Kh\u1ea3m ng\u1ecdc th\u00e0nh c\u00f4ng", "Kh\u1ea3m ng\u1ecdc th\u1ea5t b\u1ea1i"};
         month = "th\u00e1ng";
         week = "tu\u1ea7n";
         day = "ng\u00e0y";
         hour = "gi\u1edd";
         second = "gi\u00e2y";
         minute = "ph\u00fat";
         skillTargets = "\u1ea2nh h\u01b0\u1edfng";
         skillRange = "Ph\u1ea1m vi";
         mpCost = "MP m\u1ea5t";
         castDistance = "Kho\u1ea3ng c\u00e1ch thi tri\u1ec3n";
         needTwoStones = "Ph\u1ea3i c\u00f3 t\u1eeb 2 vi\u00ean \u0111\u00e1 tr\u1edf l\u00ean m\u1edbi c\u00f3 th\u1ec3 luy\u1ec7n \u0111\u01b0\u1ee3c";
         genderMismatch = "Gi\u1edbi t\u00ednh kh\u00f4ng ph\u00f9 h\u1ee3p";
         noOtherPlayers = "Kh\u00f4ng c\u00f3 ng\u01b0\u1eddi ch\u01a1i kh\u00e1c";
         levelTooLow = "Tr\u00ecnh \u0111\u1ed9 c\u1ee7a b\u1ea1n ch\u01b0a \u0111\u1ea1t y\u00eau c\u1ea7u";
         stoneMaxLevel = "\u0110\u00e1 \u0111\u00e3 \u0111\u1ea1t c\u1ea5p \u0111\u1ed9 t\u1ed1i \u0111a";
         stoneTrainLockPrompt = "\u0110\u00e1 sau khi luy\u1ec7n c\u1ea5p s\u1ebd b\u1ecb kh\u00f3a. B\u1ea1n c\u00f3 mu\u1ed1n ti\u1ebfp t\u1ee5c kh\u00f4ng?";
         notEnoughCoinsToTrainStone = "B\u1ea1n kh\u00f4ng \u0111\u1ee7 xu \u0111\u1ec3 luy\u1ec7n \u0111\u00e1";
         notEnoughGoldToUpgrade = "B\u1ea1n kh\u00f4ng \u0111\u1ee7 l\u01b0\u1ee3ng \u0111\u1ec3 n\u00e2ng c\u1ea5p trang b\u1ecb";
         notEnoughCoinsToUpgrade = "B\u1ea1n kh\u00f4ng \u0111\u1ee7 xu ho\u1eb7c y\u00ean \u0111\u1ec3 n\u00e2ng c\u1ea5p trang b\u1ecb";
         tooManyStonesPrompt = "Nhi\u1ec1u \u0111\u00e1 qu\u00e1 s\u1ebd b\u1ecb l\u00e3ng ph\u00ed. B\u1ea1n c\u00f3 ch\u1eafc ch\u1eafn mu\u1ed1n n\u00e2ng c\u1ea5p?";
         upgradeLockPrompt = "Sau khi n\u00e2ng c\u1ea5p trang b\u1ecb s\u1ebd b\u1ecb kh\u00f3a. B\u1ea1n c\u00f3 mu\u1ed1n ti\u1ebfp t\u1ee5c kh\u00f4ng?";
         cannotSplitUnupgraded = "Kh\u00f4ng th\u1ec3 t\u00e1ch trang b\u1ecb ch\u01b0a n\u00e2ng c\u1ea5p";
         inventoryFull = "H\u00e0nh trang kh\u00f4ng \u0111\u1ee7 ch\u1ed7 tr\u1ed1ng";
         splitPrompt = "B\u1ea1n c\u00f3 th\u1eadt s\u1ef1 mu\u1ed1n t\u00e1ch kh\u00f4ng?";
         convertPrompt = "B\u1ea1n c\u00f3 th\u1eadt s\u1ef1 mu\u1ed1n chuy\u1ec3n h\u00f3a kh\u00f4ng?";
         tradeInvite = "m\u1eddi b\u1ea1n giao d\u1ecbch. B\u1ea1n c\u00f3 mu\u1ed1n giao d\u1ecbch kh\u00f4ng?";
         // The '#' sits inside quotes in both sets. Keep it when rewording.
         clanInvite = "m\u1eddi b\u1ea1n v\u00e0o t\u1ed9c. B\u1ea1n c\u00f3 mu\u1ed1n l\u00e0 th\u00e0nh vi\u00ean c\u1ee7a gia t\u1ed9c '#' kh\u00f4ng?";
         clanJoinRequest = "mu\u1ed1n xin v\u00e0o gia t\u1ed9c. B\u1ea1n c\u00f3 \u0111\u1ed3ng \u00fd kh\u00f4ng?";
         duelInvite = "mu\u1ed1n t\u1ef7 th\u00ed v\u1edbi b\u1ea1n. B\u1ea1n c\u00f3 \u0111\u1ed3ng \u00fd kh\u00f4ng?";
         partyInvite = "m\u1eddi b\u1ea1n v\u00e0o nh\u00f3m. B\u1ea1n c\u00f3 mu\u1ed1n v\u00e0o kh\u00f4ng?";
         partyJoinRequest = "mu\u1ed1n xin v\u00e0o nh\u00f3m. B\u1ea1n c\u00f3 \u0111\u1ed3ng \u00fd kh\u00f4ng?";
         convertSuccess = "Chuy\u1ec3n h\u00f3a trang b\u1ecb th\u00e0nh c\u00f4ng.";
         genderLabels = new String[]{"Gi\u1edbi t\u00ednh: n\u1eef", "Gi\u1edbi t\u00ednh: nam"};
         area = "Khu v\u1ef1c";
         population = "D\u00e2n s\u1ed1";
         party = "Nh\u00f3m";
         noParty = "Hi\u1ec7n t\u1ea1i b\u1ea1n kh\u00f4ng v\u00e0o nh\u00f3m n\u00e0o";
         times = "l\u1ea7n";
         clanTabs = new String[]{"Th\u00f4ng tin", "Th\u00e0nh vi\u00ean", "Nh\u00e0 Kho", "Th\u1ed1ng K\u00ea", "Th\u1ea7n Th\u00fa"};
         clanInfoLabels = new String[]{"Gia t\u1ed9c: ", "T\u1ed9c tr\u01b0\u1edfng: ", "Th\u00e0nh vi\u00ean: ", "C\u1ea5p: ", "Kinh nghi\u1ec7m: ", "Ng\u00e2n s\u00e1ch: ", "Th\u00e0nh l\u1eadp: ", "C\u1ed1ng hi\u1ebfn: ", "Ph\u00ed duy tr\u00ec: ", "Ph\u00ed n\u00e2ng c\u1ea5p: ", "V\u00e0o L\u00e3nh \u0110\u1ecba Gia T\u1ed9c: c\u00f2n ", "C\u1ed1ng hi\u1ebfn tu\u1ea7n: ", "S\u1eed d\u1ee5ng l\u1ec7nh b\u00e0i c\u00f2n: "};
         clanLogTexts = new String[]{"xu l\u00fac", "Th\u00e0nh l\u1eadp gia t\u1ed9c, ng\u00e2n s\u00e1ch nh\u1eadn", "b\u1ecb tr\u1ee5c xu\u1ea5t, ng\u00e2n s\u00e1ch tr\u1eeb", "\u0111\u00f3ng g\u00f3p qu\u1ef9 gia t\u1ed9c, ng\u00e2n s\u00e1ch t\u0103ng", "r\u00fat qu\u1ef9 gia t\u1ed9c, ng\u00e2n s\u00e1ch gi\u1ea3m", "Thu ph\u00ed duy tr\u00ec gia t\u1ed9c, ng\u00e2n s\u00e1ch gi\u1ea3m", "n\u00e2ng c\u1ea5p gia t\u1ed9c, ng\u00e2n s\u00e1ch gi\u1ea3m"};
         noClan = "Hi\u1ec7n t\u1ea1i b\u1ea1n ch\u01b0a gia nh\u1eadp gia t\u1ed9c";
         giveToMember = "Ph\u00e1t cho Th\u00e0nh vi\u00ean";
         // Five rows: the three schools, then the villages, then an area row. The schools run
         // Hirosaki, Haruna, Ookaza here. schoolLabels runs Hirosaki, Ookaza, Haruna after its
         // index 0, so one school index does not pick the same school in both arrays. Row 3 starts
         // with a plain village word ahead of the seven named villages.
         placeNames = new String[][]{{"Tr\u01b0\u1eddng Hirosaki"}, {"Tr\u01b0\u1eddng Haruna"}, {"Tr\u01b0\u1eddng Ookaza"}, {"L\u00e0ng", "L\u00e0ng Kojin", "L\u00e0ng Sanzu", "L\u00e0ng Tone", "L\u00e0ng ch\u00e0i", "L\u00e0ng Chakumi", "L\u00e0ng Echigo", "L\u00e0ng Oshin"}, {"Khu v\u1ef1c"}};
         equipmentSlotNames = new String[]{"N\u00f3n", "Nh\u00e2n", "\u00c1o", "D\u00e2y chuy\u1ec1n", "G\u0103ng tay", "Nh\u1eabn", "Qu\u1ea7n", "Ng\u1ecdc b\u1ed9i", "Gi\u00e0y", "B\u00f9a"};
         activateOptions = new String[]{"K\u00edch \u1ea9n", "K\u00edch c\u1ea5p \u0111\u1ed9"};
         // Index 0 is empty, and 1 to 3 match the element order used by elementLabels.
         elementNames = new String[]{"", "H\u1ecfa", "Th\u1ee7y", "Phong"};
         rankingHeaders = new String[]{"Nh\u00e2n v\u1eadt", "Level", ""};
         noSkills = "V\u00f4 chi\u00eau th\u1eafng h\u1eefu chi\u00eau. Hi\u1ec7n t\u1ea1i b\u1ea1n ch\u01b0a c\u00f3 chi\u00eau \u0111\u1ec3 \u0111\u00e1nh.";
         noWeapon = "B\u1ea1n ch\u01b0a c\u00f3 v\u0169 kh\u00ed. Xin v\u00e0o Menu/B\u1ea3n Th\u00e2n/Trang b\u1ecb \u0111\u1ec3 ki\u1ec3m tra";
         itemLocked = "V\u1eadt ph\u1ea9m \u0111\u00e3 b\u1ecb kh\u00f3a";
         itemsEquipmentStones = "V\u1eadt ph\u1ea9m, trang b\u1ecb v\u00e0 \u0111\u00e1";
         priceCoin = "M\u1ee9c gi\u00e1 (xu)";
         priceYen = "M\u1ee9c gi\u00e1 (y\u00ean)";
         foodExpired = "\u0110\u00e3 h\u1ebft hi\u1ec7u qu\u1ea3 th\u1ee9c \u0103n";
         levelTooLowToUse = "Level c\u1ee7a b\u1ea1n kh\u00f4ng \u0111\u1ee7 \u0111\u1ec3 s\u1eed d\u1ee5ng";
         outOfMpPotions = "\u0110\u00e3 h\u1ebft b\u00ecnh MP";
         outOfHpPotions = "\u0110\u00e3 h\u1ebft b\u00ecnh HP";
         playerActions = new String[]{"Giao d\u1ecbch", "T\u1ef7 th\u00ed", "C\u1eebu s\u00e1t", "K\u1ebft b\u1ea1n", "M\u1eddi v\u00e0o nh\u00f3m", "Ph\u1ee5c h\u1ed3i", "Xem th\u00f4ng tin", "Chat ri\u00eang", "M\u1eddi v\u00e0o t\u1ed9c", "Xin v\u00e0o t\u1ed9c", "Ch\u1eb7n xin v\u00e0o t\u1ed9c", "T\u1ef1 H\u1ed3i Sinh", "C\u1ea5m Chat"};
         youAreInArea = "B\u1ea1n \u0111ang \u1edf khu v\u1ef1c n\u00e0y";
         // Parts 0 to 2 carry their own spacing (" at ", " to get the quest."). They read as one
         // sentence when a name and a place sit between them. Index 3 is a separate, complete
         // message.
         questHintParts = new String[]{"H\u00e3y \u0111i t\u00ecm ", " \u1edf ", " \u0111\u1ec3 nh\u1eadn nhi\u1ec7m v\u1ee5.", "B\u1ea1n \u0111\u00e3 ho\u00e0n th\u00e0nh h\u1ebft nhi\u1ec7m v\u1ee5 phi\u00ean b\u1ea3n n\u00e0y, vui l\u00f2ng ch\u1edd cho \u0111\u1ebfn khi ra phi\u00ean b\u1ea3n ti\u1ebfp theo."};
         // Four options in both sets. Only the last one names a price: one gold bar.
         deathOptions = new String[]{"Ki\u1ec7t s\u1ee9c", "\u0110\u1ee9ng nh\u00ecn", "Quay v\u1ec1", "H\u1ed3i sinh t\u1ea1i ch\u1ed7 (1 l\u01b0\u1ee3ng)"};
         joinClassHint = "Sau khi gia nh\u1eadp v\u00e0o l\u1edbp h\u1ecdc, th\u00ec c\u00f3 th\u1ec3 nh\u1eadn nhi\u1ec7m v\u1ee5 t\u1eeb hi\u1ec7u tr\u01b0\u1edfng";
         createTeam = "T\u1ea1o nh\u00f3m";
         leaveTeam = "R\u1eddi nh\u00f3m";
         teamLeader = "Nh\u00f3m tr\u01b0\u1edfng";
         lockTeam = "Kh\u00f3a nh\u00f3m";
         unlockTeam = "M\u1edf nh\u00f3m";
         askToJoin = "Xin gia nh\u1eadp";
         refresh = "T\u00ecm l\u1ea1i";
         noTeam = "Hi\u1ec7n t\u1ea1i b\u1ea1n ch\u01b0a c\u00f3 nh\u00f3m";
         noInformation = "Ch\u01b0a c\u00f3 th\u00f4ng tin";
         noPartyFound = "Hi\u1ec7n t\u1ea1i kh\u00f4ng t\u00ecm th\u1ea5y nh\u00f3m";
         pkModes = new String[]{"PK Th\u01b0\u1eddng", "PK Phe", "PK Bang", "PK \u0110\u1ed3 S\u00e1t"};
         featureMenuItems = new String[]{"Tr\u1ea1ng th\u00e1i PK", "B\u1ea1n b\u00e8", "Th\u00f9 \u0110\u1ecbch", "Nh\u00f3m", "T\u00ecm nh\u00f3m", "Gia t\u1ed9c", "B\u1ea3o v\u1ec7 t\u00e0i kho\u1ea3n", "T\u1ef1 \u0111\u1ed9ng", "B\u00e1n Shinwa", "Luy\u1ec7n th\u1ea1ch", "Tinh luy\u1ec7n", "D\u1ecbch chuy\u1ec3n"};
         infoTabs = new String[]{"B\u1ea3n \u0111\u1ed3", "Nhi\u1ec7m v\u1ee5", "Gia t\u1ed9c"};
         // Five roles, highest first, with the plain member last at index 4.
         clanRoles = new String[]{"T\u1ed9c tr\u01b0\u1edfng", "T\u1ed9c ph\u00f3", "Tr\u01b0\u1edfng l\u00e3o", "\u01afu t\u00fa", "Th\u00e0nh vi\u00ean"};
         // Holds tags only for the first four roles of clanRoles, so index 4, the plain member
         // role, has no entry here.
         clanRoleShortNames = new String[]{"(TT)", "(TP)", "(TL)", "(UT)"};
         clanActions = new String[]{"Ch\u1ec9 hi\u1ec7n Online", "R\u1eddi kh\u1ecfi", "Th\u00f4ng b\u00e1o", "\u0110\u00f3ng g\u00f3p", "R\u00fat qu\u1ef9", "N\u00e2ng C\u1ea5p", "M\u1eddi v\u00e0o l\u00e3nh \u0111\u1ecba", "M\u1eddi v\u00e0o Gia t\u1ed9c chi\u1ebfn", "Khai m\u1edf"};
         sortByWeeklyDonation = "SX theo C.Hi\u1ebfn tu\u1ea7n";
         memberActions = new String[]{"Tr\u1ee5c xu\u1ea5t", "Nh\u01b0\u1eddng", "K\u1ebft b\u1ea1n"};
         promotedToLeader = " \u0111\u01b0\u1ee3c l\u00ean l\u00e0m nh\u00f3m tr\u01b0\u1edfng.";
         kickedFromTeam = "B\u1ea1n b\u1ecb \u0111u\u1ed5i ra kh\u1ecfi nh\u00f3m";
         inviteToTeam = "M\u1eddi v\u00e0o nh\u00f3m";
         addText = "Th\u00eam";
         weaponUnsuitable = "V\u0169 kh\u00ed kh\u00f4ng th\u00edch h\u1ee3p.";
         removeFromListPrompt = "B\u1ea1n c\u00f3 mu\u1ed1n x\u00f3a ng\u01b0\u1eddi n\u00e0y ra kh\u1ecfi danh s\u00e1ch?";
         joinSchoolHints = new String[]{"B\u1ea1n ph\u1ea3i v\u00e0o tr\u01b0\u1eddng \u0111\u1ec3 t\u0103ng \u0111i\u1ec3m"};
         potentialHints = new String[]{"S\u1ee9c m\u1ea1nh = T\u1ea5n c\u00f4ng", "Th\u00e2n ph\u00e1p = n\u00e9,ch\u00ednh x\u00e1c", "Th\u1ec3 l\u1ef1c = HP", "Chakra = MP"};
         rangedPotentialHints = new String[]{"Kh\u00f4ng c\u1ea7n t\u0103ng s\u1ee9c m\u1ea1nh", "Th\u00e2n ph\u00e1p = n\u00e9,ch\u00ednh x\u00e1c", "Th\u1ec3 l\u1ef1c = HP", "Chakra = T\u1ea5n c\u00f4ng, MP"};
         closeCurrentTab = "\u0110\u00f3ng tab hi\u1ec7n t\u1ea1i";
         // Each chat info array holds the channel title at index 0 and its description lines after
         // it. globalChatInfo has three lines, and the other three arrays have one each.
         publicChatInfo = new String[]{"C\u00f4ng c\u1ed9ng", "B\u1ea1n c\u00f3 th\u1ec3 chat v\u1edbi ng\u01b0\u1eddi \u0111\u1ee9ng g\u1ea7n t\u1ea1i \u0111\u00e2y"};
         partyChatInfo = new String[]{"Chung nh\u00f3m", "B\u1ea1n c\u00f3 th\u1ec3 chat v\u1edbi ng\u01b0\u1eddi trong c\u00f9ng nh\u00f3m t\u1ea1i \u0111\u00e2y"};
         // The cost line states five gold bars per use. That figure lives only in this text.
         globalChatInfo = new String[]{"K\u00eanh th\u1ebf gi\u1edbi", "B\u1ea1n m\u1ea5t 5 l\u01b0\u1ee3ng m\u1ed7i l\u1ea7n chat k\u00eanh th\u1ebf gi\u1edbi.", "T\u1ea5t c\u1ea3 ng\u01b0\u1eddi \u0111ang online \u0111\u1ec1u th\u1ea5y b\u1ea1n chat.", "B\u1ea1n s\u1ebd b\u1ecb kh\u00f3a t\u00e0i kho\u1ea3n n\u1ebfu ch\u1eedi b\u1eady, qu\u1ea3ng c\u00e1o wap web tr\u00ean k\u00eanh th\u1ebf gi\u1edbi."};
         clanChatInfo = new String[]{"Gia t\u1ed9c", "B\u1ea1n c\u00f3 th\u1ec3 chat v\u1edbi ng\u01b0\u1eddi trong gia t\u1ed9c t\u1ea1i \u0111\u00e2y"};
         blockGlobalChat = "Ch\u1eb7n k\u00eanh th\u1ebf gi\u1edbi: ";
         blockPrivateChat = "Ch\u1eb7n chat ri\u00eang: ";
         appoint = "B\u1ed5 nhi\u1ec7m";
         dismiss = "B\u00e3i nhi\u1ec7m";
         expel = "Tr\u1ee5c xu\u1ea5t";
         protectionPasswordLength = "M\u1eadt kh\u1ea9u ph\u1ea3i c\u00f3 \u0111\u1ed9 d\u00e0i l\u00e0 6 k\u00fd t\u1ef1.";
         protectionPasswordDigits = "M\u1eadt kh\u1ea9u b\u1ea3o v\u1ec7 ch\u1ec9 cho nh\u1eadp s\u1ed1.";
         protectionPasswordLeadingZero = "M\u1eadt kh\u1ea9u b\u1ea3o v\u1ec7 kh\u00f4ng \u0111\u01b0\u1ee3c ch\u1ee9a s\u1ed1 0 \u1edf \u0111\u1ea7u.";
         protectionPasswordWrong = "M\u1eadt kh\u1ea9u b\u1ea3o v\u1ec7 ch\u01b0a \u0111\u00fang.";
         needTeleportCard = "\u0110\u1ec3 s\u1eed d\u1ee5ng ch\u1ee9c n\u0103ng n\u00e0y b\u1ea1n ph\u1ea3i c\u00f3 V\u1ea1n bi\u1ebfn l\u1ec7nh.";
         protectionActivatePrompt = "K\u00edch ho\u1ea1t ch\u1ee9c n\u0103ng n\u00e0y ph\u1ea3i t\u1ed1n 10.000 y\u00ean. B\u1ea1n c\u00f3 mu\u1ed1n k\u00edch ho\u1ea1t kh\u00f4ng ?";
         enterProtectionPassword = "Nh\u1eadp m\u1eadt kh\u1ea9u b\u1ea3o v\u1ec7";
         enterPhoneNumber = "Nh\u1eadp s\u1ed1 \u0111i\u1ec7n tho\u1ea1i \u0111\u0103ng k\u00fd";
         phoneNumberMissing = "B\u1ea1n ch\u01b0a nh\u1eadp s\u1ed1 \u0111i\u1ec7n tho\u1ea1i \u0111\u0103ng k\u00fd.";
         // The '#' sits inside quotes in both sets. Keep it when rewording.
         recoverPasswordInfo = "\u0110\u1ec3 l\u1ea5y m\u1eadt kh\u1ea9u cho '#'. B\u1ea1n ph\u1ea3i s\u1eed d\u1ee5ng s\u1ed1 \u0111i\u1ec7n tho\u1ea1i \u0111\u0103ng k\u00fd cho t\u00e0i kho\u1ea3n n\u00e0y.";
         changePassword = "\u0110\u1ed5i m\u1eadt kh\u1ea9u";
         cancelProtection = "Hu\u1ef7 b\u1ea3o v\u1ec7";
         oldPassword = "M\u1eadt kh\u1ea9u c\u0169";
         newPassword = "M\u1eadt kh\u1ea9u m\u1edbi";
         youLearned = "B\u1ea1n h\u1ecdc \u0111\u01b0\u1ee3c ";
         enterNotice = "Nh\u1eadp th\u00f4ng b\u00e1o";
         enterWithdrawCoins = "Nh\u1eadp s\u1ed1 xu c\u1ea7n r\u00fat";
         enterDonateCoins = "Nh\u1eadp s\u1ed1 xu \u0111\u00f3ng g\u00f3p cho gia t\u1ed9c";
         enterCardTypeAndValue = "Nh\u1eadp th\u00f4ng tin lo\u1ea1i th\u1ebb v\u00e0 m\u1ec7nh gi\u00e1";
         enterSerialAndTime = "Nh\u1eadp th\u00f4ng tin s\u1ed1 seri v\u00e0 kho\u1ea3ng th\u1eddi gian n\u1ea1p";
         enterSplitAmount = "Nh\u1eadp s\u1ed1 l\u01b0\u1ee3ng t\u00e1ch";
         cardValue = "M\u1ec7nh gi\u00e1";
         cardType = "Lo\u1ea1i th\u1ebb";
         serialLabel = "S\u1ed1 seri";
         chargeTime = "Th\u1eddi gian n\u1ea1p";
         blockMessages = "Ch\u1eb7n tin nh\u1eafn";
         reportToAdmin = "B\u00e1o l\u1ed7i v\u1edbi Admin";
         // Two options, in the same order in both sets.
         assignKeyOptions = new String[]{"G\u00e1n ph\u00edm t\u1eaft", "G\u00e1n v\u00e0o 5 \u00f4 \u0111\u00e1nh"};
         sendSuccess = "G\u1eedi tin nh\u1eafn th\u00e0nh c\u00f4ng";
         predictionSent = "Ch\u00fac m\u1eebng b\u1ea1n \u0111\u00e3 g\u1edfi tin nh\u1eafn d\u1ef1 \u0111o\u00e1n th\u00e0nh c\u00f4ng.";
         cannotSendMessage = "Kh\u00f4ng th\u1ec3 g\u1eedi tin nh\u1eafn";
         sendFailed = "Tin nh\u1eafn g\u1eedi kh\u00f4ng th\u00e0nh c\u00f4ng.";
         notEnoughCoinsToDonate = "Kh\u00f4ng \u0111\u1ee7 xu \u0111\u1ec3 \u0111\u00f3ng g\u00f3p";
         invalidSplitAmount = "S\u1ed1 l\u01b0\u1ee3ng t\u00e1ch kh\u00f4ng h\u1ee3p l\u1ec7.";
         invalidInput = "Gi\u00e1 tr\u1ecb nh\u1eadp kh\u00f4ng h\u1ee3p l\u1ec7.";
         cancelProtectionPrompt = "B\u1ea1n c\u00f3 mu\u1ed1n h\u1ee7y ch\u1ee9c n\u0103ng b\u1ea3o v\u1ec7 t\u00e0i kho\u1ea3n kh\u00f4ng ?";
         arenaChallengeInvite = "mu\u1ed1n th\u00e1ch \u0111\u1ea5u v\u1edbi b\u1ea1n \u1edf l\u00f4i \u0111\u00e0i. B\u1ea1n c\u00f3 \u0111\u1ed3ng \u00fd kh\u00f4ng?";
         sortByPrice = "S\u1eafp x\u1ebfp theo gi\u00e1";
         sortByLevel = "S\u1eafp x\u1ebfp theo c\u1ea5p";
         sortByName = "S\u1eafp x\u1ebfp theo t\u00ean";
         itemListedForSale = "V\u1eadt ph\u1ea9m \u0111\u00e3 \u0111\u01b0\u1ee3c g\u1edfi b\u00e1n v\u00e0o gian h\u00e0ng";
         // The dot groups thousands, so the fee reads as five thousand coins, not five.
         // protectionActivatePrompt writes ten thousand the same way.
         listingFee = "M\u1ee9c ph\u00ed cho m\u1ed7i l\u1ea7n b\u00e1n l\u00e0 5.000 xu";
         sellPricePrompt = "B\u1ea1n c\u00f3 mu\u1ed1n b\u00e1n v\u1eadt ph\u1ea9m v\u1edbi gi\u00e1 # xu kh\u00f4ng ?";
         buyPricePrompt = "B\u1ea1n c\u00f3 mu\u1ed1n mua v\u1eadt ph\u1ea9m v\u1edbi gi\u00e1 # xu kh\u00f4ng ?";
         seller = "Ng\u01b0\u1eddi b\u00e1n";
         remaining = "c\u00f2n";
         nearly = "g\u1ea7n";
         expired = "h\u1ebft gi\u1edd";
         marketCategories = new String[]{"\u0110\u00e1", "N\u00f3n", "V\u0169 kh\u00ed", "\u00c1o", "D\u00e2y chuy\u1ec1n", "G\u0103ng tay", "Nh\u1eabn", "Qu\u1ea7n", "Ng\u1ecdc b\u1ed9i", "Gi\u00e0y", "B\u00f9a", "Linh tinh"};
         saleTax = " V\u1eadt ph\u1ea9m b\u00e1n \u0111\u01b0\u1ee3c ch\u1ecbu thu\u1ebf l\u00e0 1%";
         experience = "Kinh nghi\u1ec7m";
         serverAnnouncement = "Th\u00f4ng b\u00e1o Server";
         inviteFriends = "Gi\u1edbi thi\u1ec7u b\u1ea1n b\u00e8";
         flipCard = "L\u1eadt h\u00ecnh";
         flipsRemaining = "S\u1ed1 l\u01b0\u1ee3t l\u1eadt c\u00f2n l\u1ea1i c\u1ee7a b\u1ea1n l\u00e0: ";
         clanChallengeInvite = "mu\u1ed1n th\u00e1ch \u0111\u1ea5u v\u1edbi b\u1ea1n v\u00e0 c\u1ea3 gia t\u1ed9c. B\u1ea1n c\u00f3 \u0111\u1ed3ng \u00fd kh\u00f4ng?";
         maxOptions = "Max options";
         inviteThisPerson = "M\u1eddi ng\u01b0\u1eddi n\u00e0y";
         inviteAll = "M\u1eddi t\u1ea5t c\u1ea3";
         // The '#' opens the sentence inside quotes in both sets.
         clanWarInvite = "'#' m\u1eddi b\u1ea1n v\u00e0o gia t\u1ed9c chi\u1ebfn. B\u1ea1n c\u00f3 mu\u1ed1n v\u00e0o kh\u00f4ng?";
         enterMemberName = "Nh\u1eadp t\u00ean th\u00e0nh vi\u00ean";
         String[] levelFiveRequirement = new String[]{"Y\u00eau c\u1ea7u: gia t\u1ed9c \u0111\u1ea1t c\u1ea5p 5.", "Ph\u00ed khai m\u1edf: 1.000.000 xu gia t\u1ed9c."};
         String[] levelFifteenRequirement = new String[]{"Y\u00eau c\u1ea7u: gia t\u1ed9c \u0111\u1ea1t c\u1ea5p 15.", "Ph\u00ed khai m\u1edf: 10.000.000 xu gia t\u1ed9c."};
         String[] levelTwentyRequirement = new String[]{"Y\u00eau c\u1ea7u: gia t\u1ed9c \u0111\u1ea1t c\u1ea5p 20.", "Ph\u00ed khai m\u1edf: 20.000.000 xu gia t\u1ed9c."};
         // Five tiers in ascending order: clan level 5, 10, 15, 20 and 25, costing 1.000.000,
         // 5.000.000, 10.000.000, 20.000.000 and 30.000.000 clan coins. Dots group thousands, so
         // the first cost is one million. Index i needs clan level 5*(i+1); index 2, for example,
         // needs level 15.
         unlockRequirements = new String[][]{levelFiveRequirement, {"Y\u00eau c\u1ea7u: gia t\u1ed9c \u0111\u1ea1t c\u1ea5p 10.", "Ph\u00ed khai m\u1edf: 5.000.000 xu gia t\u1ed9c."}, levelFifteenRequirement, levelTwentyRequirement, {"Y\u00eau c\u1ea7u: gia t\u1ed9c \u0111\u1ea1t c\u1ea5p 25.", "Ph\u00ed khai m\u1edf: 30.000.000 xu gia t\u1ed9c."}};
         autoSettingLabels = new String[]{"D\u00f9ng HP Khi C\u00f2n D\u01b0\u1edbi: ", "D\u00f9ng MP Khi C\u00f2n D\u01b0\u1edbi: ", "D\u00f9ng Th\u1ee9c \u0102n C\u1ea5p: ", "D\u00f9ng Chi\u00eau H\u1ed7 Tr\u1ee3", "D\u00f9ng Khi\u00ean Mana", "D\u00f9ng \u0110\u1ed1t Qu\u00e1i & \u1ea8n Th\u00e2n", "D\u00f9ng Ph\u00e2n Th\u00e2n", "Nh\u1eb7t Y\u00ean", "Nh\u1eb7t HP, MP", "Nh\u1eb7t N.Li\u1ec7u (\u0110\u00e1)", "Luy\u1ec7n \u0110\u00e1 Max", "Nh\u1eb7t Trang B\u1ecb", "Nh\u1eb7t Trang B\u1ecb L\u1ea1", "Nh\u1eb7t VP Nhi\u1ec7m V\u1ee5", "Nh\u1eb7t VP S\u1ef1 Ki\u1ec7n", "Nh\u1eb7t All", "Nh\u1eb7t SVC", "Kh\u00f4ng Nh\u1eb7t G\u00ec C\u1ea3", "Auto TTT", "Auto TTC", "ReMap", "T\u00e0n S\u00e1t Map Tr\u1ed1ng", "Auto Mua Th\u1ee9c \u0102n", "TS Khi H\u1ebft MP", "Auto Reconnect", "Chuy\u1ec3n Map H\u1ebft Boss", "S\u0103n TATL", "\u0110\u00e1nh Qu\u00e1i Th\u01b0\u1eddng", "\u0110\u00e1nh Tinh Anh", "\u0110\u00e1nh Th\u1ee7 L\u0129nh", "C\u1ed9ng Ti\u1ec1m N\u0103ng", "C\u1ed9ng K\u1ef9 N\u0103ng", "\u0110\u00e1nh Theo Nh\u00f3m", "N\u00e9 PK", "Auto D\u00f9ng C\u1ed5 L\u1ec7nh", "Auto Mua C\u1ed5 L\u1ec7nh", "Mua VPS \u1ede: HANA MOMO", "HANA MOMO"};
         changeValueWithKeys = "D\u00f9ng ph\u00edm < v\u00e0 > \u0111\u1ec3 \u0111\u1ed5i gi\u00e1 tr\u1ecb";
         changeValueWithTouch = "Ch\u1ea1m v\u00e0o \u00f4 th\u00f4ng s\u1ed1 \u0111\u1ec3 \u0111\u1ed5i gi\u00e1 tr\u1ecb";
         tooFarToRevive = "Kho\u1ea3ng c\u00e1ch qu\u00e1 xa, kh\u00f4ng th\u1ec3 ph\u1ee5c h\u1ed3i cho ng\u01b0\u1eddi kh\u00e1c \u0111\u01b0\u1ee3c";
         percentRangeHint = "     Nh\u1eadp gi\u00e1 tr\u1ecb ph\u1ea7n tr\u0103m th\u1ea5p t\u1ed1i thi\u1ec3u            (T\u1eeb 10 \u0111\u1ebfn 90)";
         // Index 0 is level 1. After that, index i is level 10*i: index 3 reads level 30 and index
         // 7 reads level 70. There are eight entries in both sets.
         foodLevels = new String[]{"C\u1ea5p 1", "C\u1ea5p 10", "C\u1ea5p 20", "C\u1ea5p 30", "C\u1ea5p 40", "C\u1ea5p 50", "C\u1ea5p 60", "C\u1ea5p 70"};
         // Index i is level i+1, so level 12, the last one, sits at index 11. There are twelve
         // entries in both sets.
         stoneLevels = new String[]{"C\u1ea5p 1", "C\u1ea5p 2", "C\u1ea5p 3", "C\u1ea5p 4", "C\u1ea5p 5", "C\u1ea5p 6", "C\u1ea5p 7", "C\u1ea5p 8", "C\u1ea5p 9", "C\u1ea5p 10", "C\u1ea5p 11", "C\u1ea5p 12"};
         accountProtected = "T\u00e0i kho\u1ea3n \u0111ang \u0111\u01b0\u1ee3c b\u1ea3o v\u1ec7, vui l\u00f2ng m\u1edf kh\u00f3a.";
         vitality = "Sinh l\u1ef1c";
         mountName = "T\u00ean th\u00fa c\u01b0\u1ee1i";
         // Three lines form one sentence. The rules it states are 9 of one kind, or 3 basic plus a
         // level 11 stone, or 3 middle plus a level 12 stone. These rules appear only in text.
         essenceTrainHints = new String[]{"Luy\u1ec7n th\u1ea1ch c\u1ea5p cao h\u01a1n b\u1eb1ng c\u00e1ch", "d\u00f9ng 9 th\u1ea1ch c\u00f9ng lo\u1ea1i ho\u1eb7c 3 th\u1ea1ch s\u01a1", "v\u00e0 \u0111\u00e1 11 ho\u1eb7c 3 th\u1ea1ch trung v\u00e0 \u0111\u00e1 12."};
         onlyEssences = "Ch\u1ec9 \u0111\u01b0\u1ee3c ch\u1ecdn T\u1eed tinh th\u1ea1ch s\u01a1 v\u00e0 trung c\u1ea5p";
         onlyStoneAndEssence = "Ch\u1ec9 \u0111\u01b0\u1ee3c ch\u1ecdn \u0110\u00e1 v\u00e0 T\u1eed tinh th\u1ea1ch \u0111\u1ec3 luy\u1ec7n";
         onlyOneStone = "Ch\u1ec9 c\u1ea7n d\u00f9ng 1 vi\u00ean \u0111\u00e1 \u0111\u1ec3 luy\u1ec7n";
         essenceCombination = "C\u1ea7n k\u1ebft h\u1ee3p 3 T\u1eed tinh th\u1ea1ch (trung) v\u00e0 \u0111\u00e1 12 ho\u1eb7c 3 t\u1eed tinh th\u1ea1ch (s\u01a1) \u0111\u00e1 11";
         onlyStoneLevel11 = "Ch\u1ec9 \u0111\u01b0\u1ee3c ch\u1ecdn \u0111\u00e1 c\u1ea5p 11 tr\u1edf l\u00ean";
         onlySameEssence = "Ch\u1ec9 \u0111\u01b0\u1ee3c ch\u1ecdn T\u1eed thi\u00ean th\u1ea1ch c\u00f9ng lo\u1ea1i";
         needThreeEssences = "Ph\u1ea3i c\u00f3 t\u1eeb 3 T\u1eed tinh th\u1ea1ch tr\u1edf l\u00ean m\u1edbi c\u00f3 th\u1ec3 luy\u1ec7n \u0111\u01b0\u1ee3c";
         tooManyEssences = "S\u1ed1 l\u01b0\u1ee3ng T\u1eed tinh th\u1ea1ch qu\u00e1 nhi\u1ec1u";
         cannotEnhance = "V\u1eadt ph\u1ea9m n\u00e0y kh\u00f4ng th\u1ec3 tinh luy\u1ec7n";
         notEnoughTransferMaterial = "C\u1ea7n ph\u1ea3i c\u00f3 \u0111\u1ee7 20 chuy\u1ec3n tinh th\u1ea1ch \u0111\u1ec3 d\u1ecbch chuy\u1ec3n trang bi";
         notUsableForTransfer = "V\u1eadt ph\u1ea9m n\u00e0y kh\u00f4ng d\u00f9ng trong d\u1ecbch chuy\u1ec3n";
         storeCandy = "C\u1ea5t k\u1eb9o";
         enhanceLevel = "\u0110\u1ed9 tinh luy\u1ec7n";
         engine = "\u0110\u1ed9ng c\u01a1";
         fuel = "Nhi\u00ean li\u1ec7u";
         giveCandy = "Cho k\u1eb9o";
         essenceNames = new String[]{"t\u1eed tinh", "t\u1eed tinh th\u1ea1ch s\u01a1", "t\u1eed tinh th\u1ea1ch trung", "t\u1eed tinh th\u1ea1ch cao"};
         enhanceMaxLevel = "V\u1eadt ph\u1ea9m \u0111\u00e3 tinh luy\u1ec7n \u0111\u1ebfn m\u1ee9c t\u1ed1i \u0111a";
      } else if (languageId == 1) {
         // English texts
         gemCannotRoast = "This gem can't roasting.";
         // Reached only when Graphics2.branchFlag() is nonzero and languageId is exactly 1.
         gemMaxLevel = "This gem reached max level.";
         registerAccountPrompt = "Register account to keep your character safe. Do you want to register?";
         hiddenQuest = "Hidden quest";
         hiddenQuestAggressive = "- Get 1 aggressive point.";
         hiddenQuestCave = "- Complete the cave of near school yard 1 times.";
         hiddenQuestBeast = "- Complete hunting wild beast 1 times.";
         hiddenQuestUpgrade = "- Upgrade equipment successful 1 times.";
         hiddenQuestDaily = "- Complete daily quest 10 times.";
         hiddenQuestBattlefield = "- Get 1000 battlefield points.";
         hiddenQuestSevenBeasts = "- Complete seven beasts gate 1 times.";
         hiddenQuestLuckyDraw = "- Enjoy lucky card 3 times.";
         defaultNames = new String[]{"Kaito", "Kaito", "Kaito", "Kaito", "Kaito", "Kaito"};
         winRate = "Win rate";
         joinedAmount = "Your coin: ";
         participantCount = "Players: ";
         luckyDraw = "Lucky draw";
         joinNow = "Join now";
         resumeText = "Continue";
         unverifiedAccountWarning = "Your account has not been verified. If you delete the game, or log another account, your character will lose playing forever.";
         newPlay = "New Play";
         continuePlay = "Play";
         changeAccount = "Change Username";
         serverLabel = "Server: ";
         rank = "rank";
         challenge = "Challenge";
         info = "Info";
         tips = new String[]{"Press change focus button to show all players on map", "For keyboard phones, assign shortcut keys 7,8,9 (or Q,W,E) to use skills.", "Berserk mode adds +2 agressive points.  Kill adds +1 agressive", "Sword, Kunai,and Blade increases Strength, Constitution, Dexterity", "Bow, Shuriken and Fan increases Chakra, Constitution, Dexterity", "Training as a team will earn experience and complete tasks faster", "Fighing other players on the battlefield will decrease combative points.", "When separated from the stone equipped, you will collect half amount of stone at the beginning.", "If you have enough action points, you can exchange coins from kin.", "The highest daily achievement in the arena will earn a reward.", "Find Rikudou to get into the arena.", "Precautionary measures cost money but will Increase the success rate of upgrading items", "When you reach Level 20, find Okanechan to received 10 gold bars.", "Gold bars will be split to 3 characters in 1 account"};
         rules = "Term";
         creditName = "Rin";
         waitText = "Wait";
         menu = "Menu";
         need = "Need";
         moveTo = "Move to";
         language = "Language";
         clearCache = "Clear cache";
         languageNames = new String[]{"Ti\u1ebfng vi\u1ec7t", "English"};
         changeLanguagePrompt = "Exit game to change the language ?";
         close = "Close";
         hide = "Hide";
         autoFight = "Auto";
         standStill = "Stand";
         by = "by";
         lock = "Lock";
         unlock = "Unlock";
         serialNumber = "Seri number";
         cardCode = "Card code";
         on = "On";
         off = "Off";
         openLink = "Open link";
         charge = "Charge";
         activate = "Active";
         config = "Config";
         delete = "Delete";
         view = "View";
         continueText = "Continue";
         newWord = "new";
         chestCode = "Inventory code";
         scratchCard = "Scratch card";
         next = "Next";
         use = "Use";
         sort = "Sort";
         dropItem = "Throw it away";
         split = "Split";
         splitResult = "Equipment has been split, you get ";
         yes = "Yes";
         takeOut = "Get out";
         putOut = "Get out";
         withdrawCoins = "Withdraw coins";
         storeCoins = "Store coins";
         transferCoins = "Transfer coins";
         storeItem = "Store";
         sell = "Sell";
         sellMany = "Sell more";
         sellAll = "Sell all";
         price = "Price";
         buy = "Buy";
         buyMany = "Buy more";
         no = "No";
         exit = "Exit";
         chat = "Chat";
         ok = "OK";
         account = "Account";
         password = "Password";
         reenter = "Re-input";
         accountShort = "Account";
         passwordShort = "Pass";
         again = "re";
         restartGame = "Please restart game";
         reenterPassword = "Re-input password";
         remember = "Remember";
         discard = "Uncheck";
         register = "Register";
         forgotPassword = "Forget password";
         highGraphics = "High Graphic";
         lowGraphics = "Low Graphic";
         accountNameMissing = "Please input account name";
         accountSpecialChars = "Account does not allow special characters.";
         passwordMissing = "You haven't added a password.";
         passwordConfirmMissing = "Your passwords do not match.";
         accountNameTooShort = "Account name must have at least five characters";
         passwordIncorrect = "Wrong password.";
         registerRuleLines = new String[]{"To register with name", "you have to follow the game rule."};
         networkOperatorPrompt = "What operator are you using? (You can recheck it in Menu)";
         phoneRegisteredPrompt = "Are you using your phone number to create account ?";
         privateMessage = "private message";
         groupMessageTitles = new String[]{"message clan, group", "clan messages", "group message"};
         escort = "escort";
         plus = "Plus";
         plusMany = "Plus more";
         potentialPointLower = "potential point";
         skillPointLower = "skill point";
         accept = "Accept";
         cancel = "Cancel";
         list = "List";
         time = "Time";
         achievement = "Achievement";
         maximum = "Max";
         accumulated = "Accumulate";
         connecting = "Connecting";
         registering = "Registering";
         loggingIn = "Logging";
         notFinished = "Not finished";
         finishTime = "Time to finish";
         teamwork = "Teamwork";
         select = "Select";
         deselect = "Uncheck";
         selectItemToView = "Select items to view the information.";
         assign = "Assign";
         result = "Result";
         review = "Review";
         levelTitle = "Level";
         levelLower = "Level";
         exitPrompt = "Do you want to exit?";
         renameCharacter = "Please rename your character";
         serverMaintenance = "This server is maintained or overloaded. Please try again later or choose another server.";
         create = "Create";
         characterName = "Name";
         friendNamePrompt = "Name of character you want to friend";
         becameFriends = "Friend link successful.";
         loading = "Loading... ";
         closeButton = "Close";
         getReward = "Get reward";
         caveChest = "lucky gift";
         inventoryExpanded = "Inventory was expanded";
         escortTooFar = "Distance too far for escort, quest failed";
         escortWounded = "The escort was wounded, quest failed";
         forever = "forever";
         notUpgraded = "Not upgrade";
         cannotUpgrade = "Can not upgrade.";
         useSpecialItemToUpgrade = "Use special items to upgrade";
         train = "Train";
         stoneTrainSuccess = "Stone train successful, you get";
         convertRuleLines = new String[]{"Just transfer same type equipment", " or higher.", "Will lock fitted after transformation.."};
         failureYouGet = "failure, you get";
         messageSent = "Message sent, please wait for confirmation.";
         messageSendFailed = "Can not send message. Please check you balance or restart the game.";
         sendingCoins = "Sending Coins";
         start = "Start";
         chooseTwoStones = "Choose at least 2 stones or more";
         chooseEquipmentToSplit = "Choose the equipment that you want to split the Stone";
         chooseTradeItems = "Choose item and coins to exchange";
         goToInventoryToChoose = "Move to luggage to choose";
         exchange = "Change";
         cell = "Cell";
         cellNumber = "Cells";
         keyNamesQwe = new String[]{"Key Q", "Key W", "Key E"};
         keyNames789 = new String[]{"Key 7", "Key 8", "Key 9"};
         // Same layout as the other set: the female row first, then the male row, with four styles
         // each.
         hairStyles = new String[][]{{"tomboy", "with brooch", "pony tail", "curly"}, {"head band", "afro", "samurai", "spike"}};
         characterTabs = new String[]{"Inventory", "Skill", "Potential", "Info", "Equipment", "Mounts"};
         costumeShopTabs = new String[]{"Costume shop", "Inventory"};
         capShopTabs = new String[]{"Cap", "Inventory"};
         clothShopTabs = new String[]{"Cloth", "Inventory"};
         glovesShopTabs = new String[]{"Gloves", "Inventory"};
         pantsShopTabs = new String[]{"Pants", "Inventory"};
         shoesShopTabs = new String[]{"Shoes", "Inventory"};
         necklaceShopTabs = new String[]{"Necklace", "Inventory"};
         ringShopTabs = new String[]{"Ring", "Inventory"};
         pendantShopTabs = new String[]{"Gems", "Inventory"};
         charmShopTabs = new String[]{"Charms", "Inventory"};
         weaponShopTabs = new String[]{"Weapons", "Inventory"};
         medicineShopTabs = new String[]{"Medicine", "Inventory"};
         medicineShopAltTabs = new String[]{"Medicine", "Inventory"};
         foodShopTabs = new String[]{"Food", "Inventory"};
         foodShopAltTabs = new String[]{"Food", "Inventory"};
         upgradeTabs = new String[]{"Upgrade", "Inventory"};
         stallTabs = new String[]{"Stand", "Inventory"};
         convertTabs = new String[]{"Transfer", "Inventory"};
         stoneTrainTabs = new String[]{"Training Stone", "Inventory"};
         chestTabs = new String[]{"Inventory", "Inventory"};
         storeTabs = new String[]{"Shop", "Book Store", "Fashion Store", "Clan Store"};
         stoneSplitTabs = new String[]{"Split Stone", "Inventory"};
         tradeTabs = new String[]{"Trade", "Inventory"};
         essenceTrainTabs = new String[]{"Upgrade essence", "Inventory"};
         attributeTransferTabs = new String[]{"Add attributes", "Inventory"};
         enhanceTabs = new String[]{"Enhance equipment", "Inventory"};
         socketTabs = new String[]{"Socketing", "Inventory"};
         gemLevelTabs = new String[]{"Leveling gem", "Inventory"};
         gemRoastTabs = new String[]{"Gem Roasting", "Inventory"};
         gemExtractTabs = new String[]{"Extract gem", "Inventory"};
         questItemTabs = new String[]{"Completed quest", "Inventory"};
         pickupTabs = new String[]{"Pickup", "Inventory"};
         deleteEntry = "Delete";
         addEntry = "Add";
         gemRoastIntro = "I will help decrease bad options of this gem.";
         gemExtractIntro = "I will help you extract gem from this item.";
         stoneTrainHints = new String[]{"- Use kin incase not enough coin", "- Move to inventory to choose stone", "- Amount of stones from 2 to 24"};
         upgradeHints = new String[]{"- Use coin incase not enough kin", "- Upgrading need Gold bar", "- Choose Equiptment and stone only", "Your equipment has reached max level"};
         socketHints = new String[]{"- Use coin incase not enough kin", "- Choose Equiptment and Gem"};
         tradeLocked = "Lock Transfer";
         trainStoneToLevel = "- Train Stone to level";
         needYen = "- Need: # kin";
         needGold = "- Need: # Gold bars";
         needCoins = "- Need: # coins";
         successRate = "- Percentage of success.";
         successPrefix = "(success ";
         plusLabel = "Add";
         locked = "Locked";
         killTarget = "Killed";
         catchBeast = "Arrest Beast";
         killElite = "Kill Elitez";
         killChief = "Kill Chief";
         escortChild = "Protect the child";
         notLocked = "No lock";
         expiry = "Expires";
         sellPriceYen = "Price: # kin";
         buyPriceCoins = "Price: # coins";
         buyPriceClanCoins = "Price: # clan coins";
         buyPriceYen = "Price: # kin";
         buyPriceGold = "Price: # gold bars";
         goldLower = "Gold bar";
         notYet = "Do not have";
         nextLevel = "Next level: level #";
         currentLevel = "Current level: level #";
         maxLevel = "Maximum level";
         reachedMaxLevel = "Reached maximum level";
         requiredLevel = "Require: level";
         classLabel = "Class: ";
         questTypes = new String[]{"Main quest", "Sub quest"};
         quest = "Quest";
         takeQuestAt = "Obtain quest at";
         whiteSide = "White Side";
         blackSide = "Black Side";
         neutral = "Neutral";
         team = "team";
         findTeam = "Find team";
         currentAggressivePoints = "Your current aggressive points are ";
         friendTabs = new String[]{"Friends", "Hostile"};
         noFriends = "You are not friends with anyone";
         waitingConfirmation = "waiting confirmation";
         addedYouAsFriend = "added you to friends list";
         youHaveAdded = "You have added";
         toTheList = "to the list";
         youAnd = "You and";
         menuItems = new String[]{"store", "Myself", "Map", "General", "Exit", "Jewellery", "Feature", "Pharmaceutical Key", "Pharmacy", "Grocery Key", "Grocery", "Strengthen", "Training", "Training key", "Inventory", "Split Equipment", "Area", "Trade", "Message"};
         skillTypes = new String[]{"Passive Support", "Active use", "Active use", "Active use", "Active use"};
         statLabels = new String[]{"Character: ", "Agressive: ", "Level: ", "Class: ", "", "HP:", "MP: ", "Speed: ", "Attack: ", "Anti Fire: ", "Anti Ice: ", "Anti Wind: ", "Reduce Pain: ", "Accurate point:", "Dodge ability: ", "Critical: ", "Close combat strike back: ", "Anti chakra: ", "Anti chakra back: ", "Action points: "};
         timesSuffix = " times";
         ninjaRanks = new String[]{"Genin", "Chunin", "Jounin", "Kage"};
         activityLabels = new String[]{"Action point: ", "Weapon Fame: ", "Necklace Fame: ", "Ring Fame: ", "Gems Fame: ", "Charm Fame: ", "Hat Fame: ", "Cloth Fame: ", "Gloves Fame: ", "Pants Fame: ", "Shoes Fame: ", "Accomplish daily quest: ", "Arrest Beast: ", "Read the basic potential book: ", "Read the basic skill book: ", "Clan: ", "Cave time left: ", "Star Fame: ", "Wind Thunder Mooncake: ", "Ice Fire Mooncake: "};
         appearanceLabels = new String[]{"Name: ", "Gender: ", "Hair: "};
         genders = new String[]{"Female", "Male"};
         potentialNames = new String[]{"Strength", "Dexterity", "Constitution", "Chakra"};
         noKillers = "You were not killed by anyone.";
         youWon = "You won #.";
         youLost = "You lost #.";
         duelOver = "Your fight match between you and # is over.";
         monsterTypes = new String[]{"", "Elitez", "Chief", "Beast"};
         startedKillingYou = " try to kill you";
         potentialPoint = "Potential point";
         skillPoint = "Skill point";
         notEnoughMp = "Not enough MP to use";
         onlyUnlockedItems = "Only select unlocked items";
         onlyUnlockedPermanentItems = "Only select unlocked items that haven't expired";
         onlyStonesToTrain = "Just choose Stones to train";
         onlyUpgradeMaterials = "Just choose Stone, Equipment and upgrade insurance.";
         onlyConvertMaterials = "Just choose Equipment and conversion items.";
         equipmentCannotUpgrade = "Can not upgrade";
         equipmentMaxUpgrade = "Maximum upgrade";
         onlyUpgradedToSplit = "Only upgraded item or equipment to split.";
         tradeItemsFull = "Items for Trading are full.";
         amountFull = "Amount is Full.";
         notEnoughPoints = "Not enough points.";
         pointsMissing = "Please input added points.";
         cardTypeMissing = "You need to input card information.";
         cardValueMissing = "You need to input card value information.";
         serialMissing = "You need to enter serial number.";
         chargeTimeMissing = "You need to enter topup times.";
         nameToAddMissing = "You need to enter a name";
         enterPoints = "Enter Points";
         enterCoins = "Enter Coins";
         enterQuantity = "Enter quantity";
         accountName = "Username";
         coin = "Coin";
         yen = "Kin";
         gold = "Gold bar";
         putInInventory = "Put in inventory";
         dismissPrompt = "Do you really want to dismissed this one?";
         expelPrompt = "Expulsion of members will reduce Clan budgets (see details in Kanata NPC). Do you want to dismiss them?";
         leaveClanPrompt = "Leaving clan will reduce your coins (see Kanata for details.)  Are you sure you want to leave?";
         useLocksItemPrompt = "After using this item, it will be locked. Do you want to use it?";
         sellPrompt = "Sold items can not be recovered. Do you want to sell this item?";
         String[] capWords = new String[]{"cap"};
         String[] weaponWords = new String[]{"wea", "pon"};
         String[] necklaceWords = new String[]{"neck", "lace"};
         String[] glovesWords = new String[]{"glo", "ves"};
         String[] ringWords = new String[]{"ring"};
         String[] pantsWords = new String[]{"pants"};
         String[] gemsWords = new String[]{"gems"};
         String[] shoesWords = new String[]{"shoes"};
         String[] yoroiWords = new String[]{"ninja", "yoroi"};
         String[] emptyWords = new String[]{"Emp", "ty"};
         String[] armorWords = new String[]{"Ar", "mor"};
         String[] coronetWords = new String[]{"Coro", "net"};
         // Same 24 rows, in the same order as the other set's itemTypeNames. Rows split a name
         // into one or two parts, and a few end with an empty part.
         itemTypeNames = new String[][]{capWords, weaponWords, {"cloth"}, necklaceWords, glovesWords, ringWords, pantsWords, gemsWords, shoesWords, {"charm"}, {"pet"}, {"mask"}, yoroiWords, {"clan", "item"}, emptyWords, {"Ancient", "Book"}, armorWords, {"Sad", "dle"}, {"Tas", "sels"}, coronetWords, {"Eng", "ine"}, {"Sat", "nav"}, {"ECU", ""}, {"N20", ""}};
         schoolLabels = new String[]{"Not a student", "School: Hirosaki", "School: Ookaza", "School: Haruna"};
         elementLabels = new String[]{"", "Attribute: Fire", "Attribute: Water", "Attribute: Wind", "", "", ""};
         youReceived = "You got";
         goldAmountMissing = "You have not entered the amount of gold bars.";
         cannotSellUpgraded = "Can not sell upgraded equipment.";
         notEnoughCoinsToTransfer = "You don't have enough coins to move.";
         notEnoughCoinsToStore = "You don't have enough coins to store.";
         notEnoughCoinsToWithdraw = "You don't have enough coins to withdraw.";
         notEnoughToSell = "You don't have enough gold bars to sell.";
         upgradeResults = new String[]{"Success,  equipped with level up ", "failed, return level of equipment", "equipment upgraded maximum", "equipment level"};
         socketResults = new String[]{"Success socketing", "Socketing has failed"};
         month = "month";
         week = "week";
         day = "day";
         hour = "hour";
         second = "second";
         minute = ",minute";
         skillTargets = "Number of target";
         skillRange = "Range";
         mpCost = "MP cost";
         castDistance = "Cool down time";
         needTwoStones = "You need at least two stones to train.";
         genderMismatch = "Gender does not match";
         noOtherPlayers = "Don't have any one else";
         levelTooLow = "Your level is too low";
         stoneMaxLevel = "Stone has reached the maximum level";
         stoneTrainLockPrompt = "Your stones after leveling will be blocked. Would you like to continue?";
         notEnoughCoinsToTrainStone = "You don't have enough coins to level stone";
         notEnoughGoldToUpgrade = "You don't have enough gold bars to upgrade equipment";
         notEnoughCoinsToUpgrade = "You don't have enough coins to upgrade equipment";
         tooManyStonesPrompt = "Many training stones will be wasted. Are you sure you want to upgrade";
         upgradeLockPrompt = "After upgrade this item will be locked. Do you want to continue?";
         cannotSplitUnupgraded = "Can not split the unupgraded item.";
         inventoryFull = "Your luggage doesn't have enough space.";
         splitPrompt = "Do you really want to split this item?";
         convertPrompt = "Do you really want to convert?";
         tradeInvite = "Welcome to trading. Do you want to trade?";
         clanInvite = "Welcome to the clan. Do you want to join Clan '#' ?";
         clanJoinRequest = "Do you want to join this clan?";
         duelInvite = "wants to fight with you. Do you accept?";
         partyInvite = "invite you to Party. Do you want to join?";
         partyJoinRequest = "ask you to join their Party. Do you accept?";
         convertSuccess = "Convert successful.";
         genderLabels = new String[]{"Gender: Female", "Gender: Male"};
         area = "Area";
         population = "Population";
         party = "Party";
         noParty = "At this moment, you have not joined any Party.";
         times = "times";
         clanTabs = new String[]{"Info", "Member", "Warehouse", "Statistic", "Guardian"};
         clanInfoLabels = new String[]{"Clan: ", "Clanmaster: ", "Member: ", "Level: ", "Experience: ", "Budget: ", "Establish: ", "Donation: ", "Maintenance fee: ", "Upgrade fee: ", "Enter the Territory of Clan: remain ", "Week donation: ", "Use Clan card mark: remain "};
         clanLogTexts = new String[]{"Coins at", "Establish clan, budget has", "expulsion, budget decrease", "clan contribution, budget increase", "withdraw clan budget, budget decrease", "Fee for maintain clan, budget decrease", "upgrade clan, budget decrease"};
         noClan = "You are not a member of any clan";
         giveToMember = "Send to Clan Member";
         String[] villageNames = new String[]{"Village", "Kojin village", "Sanzu village", "Tone village", "Fish Village", "Chakumi Village", "Echigo Village", "Oshin Village"};
         placeNames = new String[][]{{"Hirosaki School"}, {"Haruna School"}, {"Ookaza School"}, villageNames, {"Area"}};
         equipmentSlotNames = new String[]{"Cap", "Ring", "Cloth", "Necklace", "Gloves", "Ring", "Pants", "Gems", "Shoes", "Charm"};
         activateOptions = new String[]{"Active hidden", "Active level"};
         elementNames = new String[]{"", "Fire", "Water", "Wind"};
         rankingHeaders = new String[]{"Character", "Level", "Jewellery"};
         noSkills = "You do not have any special skills.";
         noWeapon = "You do not have any special weapons. Go to Menu/Status/Equipment to check";
         itemLocked = "This item was locked.";
         itemsEquipmentStones = "Items, accessories and stones";
         priceCoin = "price (coin)";
         priceYen = "price (kin)";
         foodExpired = "You are hungry, eat some more";
         levelTooLowToUse = "You level is too low to use this item";
         outOfMpPotions = "Out off MP";
         outOfHpPotions = "Out off HP";
         playerActions = new String[]{"Trade", "Fight", "Berserker", "Add friend", "Invite to Party", "Recover", "Check info", "Private chat", "Invite to clan", "Request to join clan", "Block request to joint clan", "Auto recover", "C\u1ea5m Chat"};
         youAreInArea = "You are in ";
         questHintParts = new String[]{"Let's find", " at ", " to get the quest.", "You have finished all quests this version, please wait for the next version."};
         deathOptions = new String[]{"Exhausted", "Starring", "Come back", "Revive now (1 Gold bar)"};
         joinClassHint = "After joining a class, you can receive any quest from the principal.";
         createTeam = "Create team";
         leaveTeam = "Leave team";
         teamLeader = "Teamleader";
         lockTeam = "Lock team";
         unlockTeam = "Unlock team";
         askToJoin = "Ask to join party.";
         refresh = "Refresh";
         noTeam = "You are not a member of any team.";
         noInformation = "Empty information.";
         noPartyFound = "Cannot find any Party now.";
         pkModes = new String[]{"PK normal", "PK team", "PK clan", "PK Berserker"};
         featureMenuItems = new String[]{"PK status", "Friend", "Enemy", "Party", "Find party", "Clan", "Protect account", "Auto", "Sell Shinwa", "Upgrade essence", "Enhance equipment", "Add attributes"};
         infoTabs = new String[]{"Map", "Quest", "Clan"};
         clanRoles = new String[]{"Clan Master", "Chief Elder", "Elder", "Elite", "Member"};
         clanRoleShortNames = new String[]{"(CM)", "(CE)", "(ED)", "(EL)"};
         clanActions = new String[]{"Online only", "Left", "Notice ", " Contribute ", " Withdraw funds ", " Upgrade ", " Invite to territory ", "Unlock"};
         sortByWeeklyDonation = "Sort by dedicating week";
         memberActions = new String[]{"Expulsion", "Transfer", "Make friend"};
         promotedToLeader = " You are promoted to team leader.";
         kickedFromTeam = "You were kicked off of team.";
         inviteToTeam = "Invite to team";
         addText = "Add";
         weaponUnsuitable = "Inappropriated Weapons.";
         removeFromListPrompt = "Do you want to delete this person from your friend list?";
         joinSchoolHints = new String[]{"Go to school to upgrade your marks."};
         potentialHints = new String[]{"Strength = Attack", "Dexterity = dodge, accurate", "Strength = HP", "Chakra = MP"};
         rangedPotentialHints = new String[]{"No need to upgrade strength", "Dexterity = dodge, accurate", "Strength = HP", "Chakra = Attack, MP"};
         closeCurrentTab = "Close current tab.";
         publicChatInfo = new String[]{"Public chat", "You can chat with people around you here."};
         partyChatInfo = new String[]{"Same party", "You can chat with your Party member here."};
         globalChatInfo = new String[]{"Global chat", "You will lose 5 Gold Bars for each use.", "This message will broadcast to everybody.", "Your account will automatically be locked if you attempt to advestise any wap website, or use profanity."};
         clanChatInfo = new String[]{"Clan", "Yon can chat with Clanmates in this place"};
         blockGlobalChat = "Block global chat: ";
         blockPrivateChat = "Block private chat: ";
         appoint = "Appoint";
         dismiss = "Dismiss";
         expel = "Expulsion";
         protectionPasswordLength = "Maximum 6 digits.";
         protectionPasswordDigits = "Just allow number digit for protected password.";
         protectionPasswordLeadingZero = "Protected password can not start with number 0.";
         protectionPasswordWrong = "Wrong password.";
         needTeleportCard = "To use this function, you have to have Multi Teleport Card.";
         protectionActivatePrompt = "To activate this function, you have to pay 10.000 kin. Do you want to activate?";
         enterProtectionPassword = "Password";
         enterPhoneNumber = "input the mobile number that you want to register";
         phoneNumberMissing = "You did not input the number that you used to register this game before.";
         recoverPasswordInfo = "To get the password for account '#'. You must use the phone number used to register this account.";
         changePassword = "Change pass";
         cancelProtection = "Cancel protection";
         oldPassword = "Old password";
         newPassword = "New password";
         youLearned = "You have learned ";
         enterNotice = "Input your message content";
         enterWithdrawCoins = "Input the amount of coin to withdraw";
         enterDonateCoins = "Input the coin amount to donate to the Clan.";
         enterCardTypeAndValue = "Input type of card and value";
         enterSerialAndTime = "Input serie number and time of charging.";
         enterSplitAmount = "Input amount of split time.";
         cardValue = "Value";
         cardType = "Type of card";
         serialLabel = "Seri number";
         chargeTime = "Time of charging";
         blockMessages = "Block message";
         reportToAdmin = "Submit this bug to Admin.";
         assignKeyOptions = new String[]{"Assign key", "Assign to 5 key"};
         sendSuccess = "Send message success.";
         predictionSent = "Congratulations! your choice is correct.";
         cannotSendMessage = "Can not send message.";
         sendFailed = "Send failure.";
         notEnoughCoinsToDonate = "Not enough coin to contribute";
         invalidSplitAmount = "The amount to split is invalid.";
         invalidInput = "invalid input value.";
         cancelProtectionPrompt = "Do you want to cancel Protect account function?";
         arenaChallengeInvite = "wants to challenge you in the battle arena. Do you agree?";
         sortByPrice = "Sort by price";
         sortByLevel = "Sort by level";
         sortByName = "Sort by name";
         itemListedForSale = "Item is sent for trading";
         listingFee = "Trading fee is 5.000 coin";
         sellPricePrompt = "Do you want to sell item with # coins ?";
         buyPricePrompt = "Do you want to buy item with # coins ?";
         seller = "Seller";
         remaining = "remain";
         nearly = "a few";
         expired = "seconds";
         marketCategories = new String[]{"Stone", "Cap", "Weapon", "Cloth", "Necklace", "Gloves", "Rings", "Cloths", "Gems", "Shoes", "Charms", "Miscellaneous"};
         saleTax = "pay 1% of value as tax";
         experience = "Experience";
         serverAnnouncement = "Announcement";
         inviteFriends = "Invite friends";
         flipCard = "Choose card";
         flipsRemaining = "Flip remaining: ";
         clanChallengeInvite = "Challenges you and your clan. Do you agree ?";
         maxOptions = "Max options";
         inviteThisPerson = "Invite this person";
         inviteAll = "Invite all";
         clanWarInvite = "'#' invites you to join the clan war. Do you want to join?";
         enterMemberName = "Input member's name";
         // Same five tiers and costs, in the same order as the other set.
         unlockRequirements = new String[][]{{"Requirement: Clan level 5", "Cost to Open: 1.000.000 clan coins."}, {"Requirement: Clan level 10.", "Cost to Open: 5.000.000 clan coins."}, {"Requirement: Clan level 15.", "Cost to Open: 10.000.000 clan coins."}, {"Requirement: Clan level 20.", "Cost to Open: 20.000.000 clan coins."}, {"Requirement: Clan level 25.", "Cost to Open: 30.000.000 clan coins."}};
         autoSettingLabels = new String[]{"HP: ", "MP: ", "Using food level: ", "Always using skill to support", "D\u00f9ng khi\u00ean mana", "D\u00f9ng \u0111\u1ed1t qu\u00e1i", "D\u00f9ng ph\u00e2n th\u00e2n", "Pick up Kins", "Pick up Hp, MP", "Pick up Material", "Luy\u1ec7n \u0111\u00e1 Max", "Nh\u1eb7t Trang B\u1ecb", "Nh\u1eb7t Trang B\u1ecb L\u1ea1", "Nh\u1eb7t VP Nhi\u1ec7m V\u1ee5", "Nh\u1eb7t VP S\u1ef1 Ki\u1ec7n", "Nh\u1eb7t All", "Nh\u1eb7t SVC", "Not picked up", "Auto TTT", "Auto TTC", "Auto h\u1ed3i sinh", "T\u00e0n s\u00e1t map tr\u1ed1ng", "Auto Mua Th\u1ee9c \u0102n", "TS khi h\u1ebft MP", "Auto Reconnect", "Next Map Null Boss", "S\u0103n TATL", "Hit Normal", "Hit Elitez", "Hit Chief", "C\u1ed9ng ti\u1ec1m n\u0103ng", "C\u1ed9ng k\u0129 n\u0103ng", "\u0110\u00e1nh theo nh\u00f3m", "N\u00e9 PK", "Auto CL", "Auto Buy CL"};
         changeValueWithKeys = "Use button < and > to change value";
         changeValueWithTouch = "Touch to change value";
         tooFarToRevive = "Distance is very far, Can not heal another people";
         percentRangeHint = "Percent value is from 10 to 90";
         foodLevels = new String[]{"Level 1", "Level 10", "Level 20", "Level 30", "Level 40", "Level 50", "Level 60", "Level 70"};
         stoneLevels = new String[]{"Level 1", "Level 2", "Level 3", "Level 4", "Level 5", "Level 6", "Level 7", "Level 8", "Level 9", "Level 10", "Level 11", "Level 12"};
         accountProtected = "Account required password, input password to unlock.";
         vitality = "Vitality";
         mountName = "Name of mounts";
         essenceTrainHints = new String[]{"Upgrade essence by using 9 essences", "of the same kind or 3 common essences", "and stone level 11 or 3 rare essences and stone level 12."};
         onlyEssences = "Only common essence and rare essence";
         onlyStoneAndEssence = "Only stone and essence to upgrade essence";
         onlyOneStone = "Just only 1 stone to upgrade";
         essenceCombination = "Need to use 3 rare essences and stone level 12 or 3 common essences and stone level 11";
         onlyStoneLevel11 = "Have to use stone level 11 and 12";
         onlySameEssence = "Have to use essences of the same kind";
         needThreeEssences = "Have to has 3 essences to Upgrade";
         tooManyEssences = "Essences are excessive";
         cannotEnhance = "This equipment can not Enhance";
         notEnoughTransferMaterial = "Not enough material";
         notUsableForTransfer = "This function is not available for this equipment";
         storeCandy = "Save candy";
         enhanceLevel = "Enhance level";
         engine = "Engine";
         fuel = "Fuel";
         giveCandy = "Give candy";
         essenceNames = new String[]{"essence", "essence", "common essences", "rare essences"};
         enhanceMaxLevel = "Equipment enhanced to max level already";
      }

   }

   public static short[] getEncodedShorts() {
      // Returns the shared array itself, not a copy, so a write through the result changes what
      // every later decryptText call reads. Returns null whenever CacheControl.guardFlag() is
      // negative.
      return CacheControl.guardFlag() >= 0 ? encodedShorts : null;
   }

   public static String decodeShorts(Object table, int start, int length, int key) {
      // Returns null whenever Clock.checkFlag() is above zero, and Clock.decode is then not
      // called. Otherwise table is cast to short[]. A non-null object of any other type throws
      // ClassCastException here, while a null passes the cast and reaches Clock.decode as null.
      return Clock.checkFlag() <= 0 ? Clock.decode((short[])table, start, length, key) : null;
   }
}
