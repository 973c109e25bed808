/*
 * Mutable result holder that pairs an Action with four greeting and message strings;
 * SayHiSourceRouter.permitCheck returns it.
 */
package com.talvetra.android.router.momo.business.statistics;

public final class PermitCheckResult {
    private Action action;

    /**
     * The four strings start empty, but their setters accept null, so a getter can return null
     * after an explicit set. action starts as null.
     */
    private String greetDesc = "";
    private String greetGoto = "";
    private String greetTitle = "";
    private String msg = "";

    public final Action getAction() {
        return this.action;
    }

    public final String getGreetDesc() {
        return this.greetDesc;
    }

    public final String getGreetGoto() {
        return this.greetGoto;
    }

    public final String getGreetTitle() {
        return this.greetTitle;
    }

    public final String getMsg() {
        return this.msg;
    }

    public final void setAction(Action action) {
        this.action = action;
    }

    public final void setGreetDesc(String greetDesc) {
        this.greetDesc = greetDesc;
    }

    public final void setGreetGoto(String greetGoto) {
        this.greetGoto = greetGoto;
    }

    public final void setGreetTitle(String greetTitle) {
        this.greetTitle = greetTitle;
    }

    public final void setMsg(String msg) {
        this.msg = msg;
    }

}
