package orchestrator

import app.checkout.SideEffect
import checkout.flow.CommandHandler
import kotlin.reflect.KClass

/** The handler of each side-effect class. */
class SideEffectRegistry(val handlers: Map<KClass<out SideEffect>, CommandHandler>)
