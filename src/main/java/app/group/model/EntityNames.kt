package app.group.model

// Other names of the IM store's entities (one class each).
typealias Group = Group2
typealias Message = Message2
