package setting

/** The page's merged settings, under the name the resource handlers use. */
typealias SettingSupervisor = lb.FusionSettingSupervisor
