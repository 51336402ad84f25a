package unnamed;

import main.Graphics2;

 /**
  * One timed effect: a rule from the level rules, a start second, a duration in whole seconds and
  * a reward.
  */
 public final class StatusEffect {
    public StatusType rule;
    public short reward;
    public int startSecond;
    public int duration;
    public static StatusType  types[];


    public StatusEffect(byte type, int startSecond, int duration, short reward) {

        // type is used as an array index, so a negative value or one past the rule array
        // throws.
        this.rule =  Graphics2.getLevelRules()[type];
        this.startSecond =  startSecond;
        // duration is given in milliseconds and kept in whole seconds, e.g. 2500 becomes 2.
        this.duration = duration / 1000;
        this.reward = reward;
    }
}
