package events.bus.core

/** EventBus finds only methods carrying its own @Subscribe, so this is that annotation. */
typealias EventSubscribe = org.greenrobot.eventbus.Subscribe
