panel1 Panel - 0 0 320 480
panel2 Panel - 60 140 200 50
imageview1 ImageView - 60 40 200 50
lbl_targa Label - 60 90 200 30
btntakepicture Button - 5 195 75 40 Foto
btnpicturesize Button - 82 195 75 40 Size
btneffect Button - 160 195 75 40 Effect
changecamera Button - 238 195 75 40 Switch
btnflash Button - 0 360 70 40 Torch
ok_accetta Button - 0 360 70 40 OK
btnfocus Button - 0 360 70 40 Focus
seekbar1 SeekBar - 20 400 280 30
