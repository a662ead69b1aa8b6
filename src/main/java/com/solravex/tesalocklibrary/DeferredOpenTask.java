package com.solravex.tesalocklibrary;

/** An open that waits to be run later (the target of a DeferredOpenRunnable). */
class DeferredOpenTask {
}
