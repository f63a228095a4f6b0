package tools

/**
 * 用于存放一个 Tools 数据
 */
data class ToolsData(val icon: String, val iconColor: String, val name: String,
                     val route: String) {
}
