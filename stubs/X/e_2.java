package X;

/**
 * Stand-in for the wallpaper engine (see README, "Stand-ins"): the group under its short name;
 * scene.Actor holds its behaviour.
 */
public class e_2 extends scene.Actor {
}
