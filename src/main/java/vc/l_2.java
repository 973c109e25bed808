package vc;

/** The share config CommonShareRouter.doShare takes; the first commit names no member of it. */
public final class l_2 {
}
