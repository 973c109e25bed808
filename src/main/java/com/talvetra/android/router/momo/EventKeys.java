/*
 * Groups event action strings by area in nested interfaces. Every value starts with a dot, so none
 * of them is a complete dotted name on its own.
 */
package com.talvetra.android.router.momo;

public interface EventKeys {

    interface Block {
        /**
         * Only the add and delete values contain the blocklist segment, and their word order
         * differs, so match each value exactly.
         */
        String SHOW_BLOCK = ".action.show.block";
        String ADD_BLOCK = ".action.blocklist.block.add";
        String DELETE_BLOCK = ".action.blocklist.delete.block";
    }

    interface Push {
        String ClickPushToMainTab = ".action.click_push_to_maintab";
    }

    interface Main {
        String UpdateFindGeneCount = ".action.find.gene.update_count";
    }

    interface Microcosm {
        String INTERACT_MSG = ".action.microcosm.interact_msg";

        String METEOR_MSG = ".action.microcosm.meteor_msg";

        String VOTE_MSG = ".action.microcosm.vote_msg";
    }

    interface Keyboard {

        String KEYBOARD_STATUS_CHANGE = ".action.keyboard.status_change";
    }
}
