/*
 * Stores skills in the table from Clock.getCacheTable() under a boxed Short of their code, and
 * findSkill looks them up with a Short built the same way from the requested code.
 */
package unnamed;

import main.ListOps;

/** Registry for all Skill definitions. */
public final class SkillRegistry {
    public static SynchronizedTable cache = new SynchronizedTable();

    public static Skill findSkill(short code) {
        return(Skill) Clock.lookup(Clock.getCacheTable(), new Short(code));
    }

    public static short getCost(short code) {
        return GuardedAccess.durationOf(Clock.findSkill(code));
    }
    public static void storeSkill(Skill o) {
        ListOps.put(Clock.getCacheTable(), new Short( GuardedAccess.getSkillCode(o)), o);
    }
}
