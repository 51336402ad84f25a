package unnamed;

import main.Graphics2;

 public final class StatusEffect {
    public StatusType rule;
    public short reward;
    public int gold;
    public int time;
    public static StatusType  levels[];


    public StatusEffect(byte levelRule, int gold, int time, short reward) {

        // levelRule is used as an array index, so a negative value or one past the rule array
        // throws.
        this.rule =  Graphics2.getLevelRules()[levelRule];
        this.gold =  gold;
        // time is given in milliseconds and kept in whole seconds, e.g. 2500 becomes 2.
        this.time = time / 1000;
        this.reward =(short) reward;
    }
}
