// Stand-in for the IDE's platform API: just what this plug-in calls, on plain Swing components.
package com.intellij.ui.dsl.builder

import com.intellij.openapi.ui.DialogPanel
import java.awt.FlowLayout
import javax.swing.*
import kotlin.reflect.KMutableProperty0

enum class RightGap { SMALL }

class Cell<out T : JComponent>(val component: T, val dialog: DialogPanel) {
  /**
   * The argument is ignored here, unlike the platform, where RightGap.SMALL adds a small gap to
   * the right of the cell.
   */
  fun gap(rightGap: RightGap) = this
}

class ButtonsGroup(val dialog: DialogPanel) : ButtonGroup() {
  val values = mutableMapOf<AbstractButton, Any?>()
}

class Panel(val dialog: DialogPanel, val group: ButtonsGroup? = null) {
  fun row(init: Row.() -> Unit) {
    dialog.add(Row(this).apply(init))
  }

  fun groupRowsRange(title: String, init: Panel.() -> Unit) {
    row { label(title) }
    init()
  }

  /**
   * The indent argument is ignored here, unlike the platform, which indents the group's rows when
   * it is true.
   */
  fun buttonsGroup(title: String? = null, indent: Boolean = false, init: Panel.() -> Unit): ButtonsGroup {
    title?.let { row { label(it) } }
    return ButtonsGroup(dialog).also { Panel(dialog, it).init() }
  }
}

class Row(private val panel: Panel) : JPanel(FlowLayout(FlowLayout.LEFT)) {
  fun label(text: String) = cell(JLabel(text))

  fun contextHelp(description: String) = cell(JLabel("?").apply { toolTipText = description })

  fun checkBox(text: String) = cell(JCheckBox(text))

  fun radioButton(text: String, value: Any?) = cell(JRadioButton(text)).also {
    panel.group!!.add(it.component)
    panel.group.values[it.component] = value
  }

  private fun <T : JComponent> cell(component: T) = Cell(component, panel.dialog).also { add(component) }
}

fun panel(init: Panel.() -> Unit) = DialogPanel().also { Panel(it).init() }

@Suppress("UNCHECKED_CAST")
fun <T> ButtonsGroup.bind(property: KMutableProperty0<T>) = apply {
  dialog.bind(property, { values.entries.first { it.key.isSelected }.value as T },
              { value -> values.entries.first { it.value == value }.key.isSelected = true })
}

fun Cell<JCheckBox>.bindSelected(property: KMutableProperty0<Boolean>) = apply {
  dialog.bind(property, component::isSelected, component::setSelected)
}
